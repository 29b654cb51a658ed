package com.talvevo.carsaleassistant.manager;

import com.talvevo.carsaleassistant.api.ApiResponseHandler;
import com.talvevo.carsaleassistant.api.ResultCallback;

class CompanyInfoCallback extends ApiResponseHandler
{
    
private final ResultCallback callback;
    final NetworkManager manager;

    CompanyInfoCallback(NetworkManager networkmanager, ResultCallback resultcallback)
    {
        super();
        manager = networkmanager;
        callback = resultcallback;
    }

    @Override
    public void onRequestFailed(int i, String s)
    {
        callback.onError(i, s);
    }

    @Override
    public void onDataReceived(String s)
    {
        callback.onResult(s);
    }
}
