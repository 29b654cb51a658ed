/*
 * Parses the static data reply into a SelStaticData and stores it in UserSession, then passes the
 * raw body to the callback; failures go straight to onError.
 */
package com.talvevo.carsaleassistant.manager;

import com.talvevo.carsaleassistant.api.ApiResponseHandler;
import com.talvevo.carsaleassistant.api.ResultCallback;
import com.talvevo.carsaleassistant.domain.staticdata.SelStaticData;
import com.talvevo.carsaleassistant.model.UserSession;
import com.google.gson.Gson;

class StaticDataCallback extends ApiResponseHandler
{
    
private final ResultCallback callback;
    final NetworkManager manager;

    StaticDataCallback(NetworkManager networkmanager, ResultCallback resultcallback)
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
        // The session is filled before onResult, so the callback already sees the new lists.
        UserSession.setStaticData(new Gson().fromJson(data, SelStaticData.class));
        callback.onResult(data);
    }
}
