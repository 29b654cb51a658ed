package com.talvevo.carsaleassistant.ui.main;

import android.content.Intent;
import android.text.TextUtils;

import com.talvevo.carsaleassistant.api.ApiUrls;
import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;
import com.talvevo.carsaleassistant.utils.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * First login step. It resolves the server URL and CA number, then runs the actual login with the
 * same credentials, or, with no account, opens the forgot-password screen.
 */
class LoginServerCallback implements StringCallback {
	final LoginActivity activity;

	private final String account;
	private final String password;

	LoginServerCallback(LoginActivity activity, String account, String password) {
		this.activity = activity;

		this.account = account;
		this.password = password;
	}

	@Override
	public void onError(int errCode, String msg) {
		activity.dismissLoading();
		ToastHelper.show(activity.context, msg);
	}

	@Override
	public void onResult(String result) {

		// An empty body, bad JSON, or a missing "url" or "number" all end in the same failure
		// toast below.
		if (!TextUtils.isEmpty(result)) {
			try {
				JSONObject jsonObject = new JSONObject(result);

				String serverUrl = jsonObject.optString("url", "");
				String caNumber = jsonObject.optString("number", "");

				if (!TextUtils.isEmpty(serverUrl)
						&& !TextUtils.isEmpty(caNumber)) {

					// baseUrl is set before loginRemote, so the login request goes to the resolved
					// server.
					ApiUrls.baseUrl = serverUrl;

					PreferenceUtils.putString("key_server_url", serverUrl);
					PreferenceUtils.putString("key_ca_number", caNumber);

					if (account == null) {
						// Asked by the forget link: the forgot-password screen opens instead.
						activity.startActivity(new Intent(activity, ForgetPwdActivity.class));
					} else {
						activity.loginRemote(account, password);
					}
					// The return skips the failure path and leaves the loading dialog up for
					// loginRemote.
					return;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		activity.dismissLoading();
		ToastHelper.show(activity.context, "厂商编号错误，登录失败");
	}
}
