/*
 * Turns the splash request's outcome into an empty handler message for the splash activity: what 0
 * on success, 1 on error.
 */
package com.talvevo.carsaleassistant.ui.main;

import com.talvevo.carsaleassistant.api.ResultCallback;

class SplashCallback implements ResultCallback {
	final SplashActivity activity;

	SplashCallback(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(int errCode, String errMsg) {
		activity.handler.sendEmptyMessage(1);
	}

	@Override
	public void onResult(Object result) {
		activity.handler.sendEmptyMessage(0);
	}
}
