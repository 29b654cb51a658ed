/*
 * Result callback for the forgot-password request: both outcomes dismiss the loading dialog and
 * make the submit button clickable again, then success closes the screen and prompts the user to
 * check their email.
 */
package com.talvevo.carsaleassistant.ui.main;

import com.talvevo.carsaleassistant.api.ResultCallback;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;

class ForgetPwdCallback implements ResultCallback {
	final ForgetPwdActivity activity;

	ForgetPwdCallback(ForgetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(int errorCode, String errorMsg) {
		activity.dismissLoading();
		activity.submitButton.setClickable(true);

		// Error code 1001 shows the server's own message; any other code shows a fixed
		// network-error text asking the user to retry later.
		if (errorCode == 1001) {
			ToastHelper.show(activity, errorMsg, 1000);
		} else {
			ToastHelper.show(activity, "网络异常，请稍后重试",
					1000);
		}
	}

	@Override
	public void onResult(Object result) {
		activity.submitButton.setClickable(true);
		activity.dismissLoading();

		activity.finish();
		ToastHelper.show(activity, "请去邮箱重新设置密码",
				1000);
	}
}
