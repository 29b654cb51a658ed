/*
 * Handles the login reply: it reads companyName and the user object from the JSON, builds a User
 * with Gson, copies the company name onto it and stores it in UserSession before reporting
 * success. The raw user JSON, not the whole reply, is what reaches onResult.
 */
package com.talvevo.carsaleassistant.manager;

import com.talvevo.carsaleassistant.api.ApiResponseHandler;
import com.talvevo.carsaleassistant.api.ResultCallback;
import com.talvevo.carsaleassistant.domain.user.User;
import com.talvevo.carsaleassistant.model.ErrorMessages;
import com.talvevo.carsaleassistant.model.UserSession;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class CaUserCallback extends ApiResponseHandler
{
    
private final ResultCallback callback;
    final NetworkManager manager;

    CaUserCallback(NetworkManager networkmanager, ResultCallback resultcallback)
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
    public void onDataReceived(String result)
    {
        String caStr = "";
        String companyName = "";
		try {
			JSONObject jsonObject = new JSONObject(result);
			companyName = jsonObject.optString("companyName", "");
			// optString returns a nested object as its JSON text, which Gson parses next; a
			// missing key gives an empty string.
			caStr = jsonObject.optString("user", "");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		User userInfo = new Gson().fromJson(caStr, User.class);
		if (userInfo == null) {
			// No user in the reply, or no JSON at all: the login fails as an unusable reply does.
			callback.onError(-1, ErrorMessages.getErrorMessage(-1));
			return;
		}
		// The session is set before onResult, so the callback can already read the logged-in user.
		userInfo.setCompanyName(companyName);
		UserSession.setUser(userInfo);
		
		callback.onResult(caStr);
    }
}
