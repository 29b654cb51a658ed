/*
 * Turns the reply of the app-image query into a list of AppImage objects and hands it to an
 * AppImageCallback. Gson parses the body with the generic type from AppImageTypeToken, then each
 * resource id is rewritten into a full download URL before onSuccess runs; request failures pass
 * through unchanged.
 */
package com.talvevo.carsaleassistant.manager;

import com.talvevo.carsaleassistant.api.ApiUrls;
import com.talvevo.carsaleassistant.api.ApiResponseHandler;
import com.talvevo.carsaleassistant.api.AppImageCallback;
import com.talvevo.carsaleassistant.model.ErrorMessages;
import com.talvevo.carsaleassistant.ui.main.homepage.AppImage;
import com.talvevo.carsaleassistant.utils.StringUtils;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

class AppImageListCallback extends ApiResponseHandler
{

    private final AppImageCallback callback;
    final NetworkManager manager;

    AppImageListCallback(NetworkManager networkmanager, AppImageCallback appimagecallback)
    {
        super();
        manager = networkmanager;
        callback = appimagecallback;
    }

    @Override
    public void onRequestFailed(int statusCode, String errorMessage)
    {
        callback.onFailed(errorMessage);
    }

    @Override
    public void onDataReceived(String data)
    {
        try
        {
            Type type = (new AppImageTypeToken(this)).getType();
            Gson gson = new Gson();
            ArrayList<AppImage> appImages = gson.fromJson(data, type);
            // A resource id of abc becomes ApiUrls.godUrl followed by
            // common/get/resource?resourceId=abc; blank or space-only ids are left as they are.
            for(int i = 0; i < appImages.size(); i++)
            {
                String resourceId = appImages.get(i).getResourceId();
                if(!StringUtils.isEmptyIgnoringSpaces(resourceId))
                    appImages.get(i).setResourceId(ApiUrls.godUrl + "common/get/resource?resourceId=" + resourceId);
            }
			callback.onSuccess(appImages);
		}
        catch(Exception exception)
        {
            // Any failure, including an empty body that Gson turns into null and then fails on
            // size(), is reported as the message for code -1.
            exception.printStackTrace();
            callback.onFailed(ErrorMessages.getErrorMessage(-1));
        }
    }
}
