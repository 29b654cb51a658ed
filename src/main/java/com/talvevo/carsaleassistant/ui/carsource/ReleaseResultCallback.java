/*
 * Handles the reply to releasing a new car source. Both outcomes make the submit button clickable
 * and set canSubmit back to true, so another attempt is possible. A success also toasts, sends
 * message 1008 to CarSourceListActivity and finishes the release screen; a failure only toasts the
 * message.
 */
package com.talvevo.carsaleassistant.ui.carsource;

import android.app.Activity;
import android.os.Message;

import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;

/**
 * 添加车源处理回调
 */
class ReleaseResultCallback implements StringCallback {

	final ReleaseCarSourceActivity activity;

	ReleaseResultCallback(ReleaseCarSourceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(int statusCode, String msg) {
		ToastHelper.show(activity.context, msg, 1000);

		activity.submitButton.setClickable(true);

		activity.canSubmit = true;
	}

	@Override
	public void onResult(String response) {
		ToastHelper.show(activity.context, "发布成功", 1000);

		Message msg = Message.obtain();
		msg.what = 1008;
		ManagerRegistry.getInstance().getActivityManager()
				.sendMessage(CarSourceListActivity.class, msg);

		activity.submitButton.setClickable(true);

		activity.canSubmit = true;
		
		//结束当前界面
		((Activity) activity.context).finish();
	}

}
