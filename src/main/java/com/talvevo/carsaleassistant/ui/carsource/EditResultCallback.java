/*
 * Handles the reply to a car source edit. A failure only toasts the message and leaves the edit
 * screen open. A success toasts, sends message 1008 to both list screens, closes the detail
 * screen, then finishes the edit screen itself.
 */
package com.talvevo.carsaleassistant.ui.carsource;

import android.app.Activity;
import android.os.Message;

import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;

/**
 * 修改车源处理回调
 */
class EditResultCallback implements StringCallback {

	final EditCarSourceActivity activity;

	EditResultCallback(EditCarSourceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(int statusCode, String msg) {
		ToastHelper.show(activity.context, msg, 1000);
	}

	@Override
	public void onResult(String response) {
		ToastHelper.show(activity.context, "修改成功", 1000);

		// The same Message object, with code 1008, goes to both list activities through the
		// activity manager.
		Message msg = Message.obtain();
		msg.what = 1008;
		ManagerRegistry.getInstance().getActivityManager()
				.sendMessage(CarSourceListActivity.class, msg);
		ManagerRegistry.getInstance().getActivityManager()
				.sendMessage(MyReleaseCarSourceListActivity.class, msg);
		ManagerRegistry.getInstance().getActivityManager()
				.finishActivity(CarSourceDetailActivity.class);
		// 结束当前界面
		((Activity) activity.context).finish();
	}

}
