/*
 * Handles messages for AddCarActivity. On what 1001 it shows a toast and, when the activity's
 * intentionCar is set, returns that car as the "car" extra with RESULT_OK. It then finishes the
 * activity, with or without a car. Any other message is ignored apart from the base handling.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talvevo.carsaleassistant.ui.widget.ToastHelper;

class AddCarHandler extends Handler {

	final AddCarActivity activity;
	
	AddCarHandler(AddCarActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1001:
			// return the added car to the caller
			if (activity.intentionCar != null) {
				ToastHelper.show(activity, "新增车型成功", 1000);
				Intent intent = new Intent();
				intent.putExtra("car", activity.intentionCar);
				activity.setResult(Activity.RESULT_OK, intent);
			}
			activity.finish();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
	
}
