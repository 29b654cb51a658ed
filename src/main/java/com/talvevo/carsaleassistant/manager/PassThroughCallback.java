/*
 * Hands a reply to a ResultCallback without changing it: the body goes to onResult, and the status
 * code and message go to onError. Unlike the forwarding handlers it has no null check, so callback
 * must not be null.
 */
package com.talvevo.carsaleassistant.manager;

import com.talvevo.carsaleassistant.api.ApiResponseHandler;
import com.talvevo.carsaleassistant.api.ResultCallback;

class PassThroughCallback extends ApiResponseHandler
{
    
private final ResultCallback callback;
    final NetworkManager manager;

    PassThroughCallback(NetworkManager networkmanager, ResultCallback resultcallback)
    {
        super();
        manager = networkmanager;
        callback = resultcallback;
    }

    @Override
    public void onRequestFailed(int statusCode, String errorMessage)
    {
        callback.onError(statusCode, errorMessage);
    }

    @Override
    public void onDataReceived(String data)
    {
        callback.onResult(data);
    }
}
