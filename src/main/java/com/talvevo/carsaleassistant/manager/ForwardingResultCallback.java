/*
 * Forwards a response unchanged to a StringCallback: the body goes to onResult, and the status
 * code and message go to onError. Used by the timeout-taking request path; a null listener turns
 * both calls into no-ops.
 */
package com.talvevo.carsaleassistant.manager;

import com.talvevo.carsaleassistant.api.ApiResponseHandler;
import com.talvevo.carsaleassistant.api.StringCallback;

class ForwardingResultCallback extends ApiResponseHandler
{
    private final StringCallback listener;
    final NetworkManager manager;

    ForwardingResultCallback(NetworkManager networkmanager, StringCallback stringcallback)
    {
        super();
        manager = networkmanager;
        listener = stringcallback;
    }

    @Override
    public void onRequestFailed(int statusCode, String errorMessage)
    {
        if(listener != null)
            listener.onError(statusCode, errorMessage);
    }

    @Override
    public void onDataReceived(String data)
    {
        if(listener != null)
            listener.onResult(data);
    }
}
