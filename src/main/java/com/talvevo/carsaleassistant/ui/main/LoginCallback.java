/*
 * Handles the login request's outcome using the account and password it was built with: failure
 * dismisses loading, re-enables the login button and toasts the message; success resets the same
 * way, saves the credentials as logged-in in the user session, then opens the main screen.
 */
package com.talvevo.carsaleassistant.ui.main;

import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.api.ResultCallback;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;

class LoginCallback implements ResultCallback {
	final LoginActivity activity;

	private final String account;
	private final String password;

	LoginCallback(LoginActivity activity, String account, String password) {
		this.activity = activity;

		this.account = account;
		this.password = password;
	}

	@Override
	public void onError(int errCode, String msg) {

		activity.dismissLoading();
		activity.loginButton.setClickable(true);

		ToastHelper.show(activity, msg, 1000);
	}

	@Override
	public void onResult(Object result) {

		activity.loginButton.setClickable(true);
		activity.dismissLoading();

		UserSession.saveLoginInfo(true, account, password);

		activity.goToMain();
	}
}
