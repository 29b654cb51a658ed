/*
 * Closes the add-car screen on message 1001. When the activity holds a new car, it first shows a
 * toast and returns that car to the caller as the "car" extra with RESULT_OK.
 */
package com.talvevo.carsaleassistant.ui.holded;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talvevo.carsaleassistant.ui.widget.ToastHelper;

class AddHoldedCarHandler extends Handler{
	final AddHoldedCarActivity activity;
	
	AddHoldedCarHandler(AddHoldedCarActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1001:{
				// Without a car the screen still closes, but no result is set here.
				if(activity.holdedCustomerCar!=null){
					ToastHelper.show(activity, "新增车型成功", 1000);
					Intent intent = new Intent();
					intent.putExtra("car", activity.holdedCustomerCar);
					activity.setResult(Activity.RESULT_OK, intent);
				}
				activity.finish();
			}
			break;
		}
		super.handleMessage(msg);
	}
}
