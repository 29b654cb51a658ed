/*
 * Receives the task-list response requested by loadTasks: both outcomes close the loading dialog
 * first, then success hands the raw string to showTasks and an error toasts the message.
 */
package com.talvevo.carsaleassistant.ui.main;

import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;

/**
 * Dismisses the activity's current loading dialog. On error, tasks stays cleared.
 */
class TodayTaskLoadCallback implements StringCallback {
	final TodayTaskActivity activity;

	TodayTaskLoadCallback(TodayTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(int errorCode, String msg) {
		activity.loadingDialog.dismiss();
		ToastHelper.show(activity, msg, 1000);
	}

	@Override
	public void onResult(String result) {
		activity.loadingDialog.dismiss();
		activity.showTasks(result);
	}
}
