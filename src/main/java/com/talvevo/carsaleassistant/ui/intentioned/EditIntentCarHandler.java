/*
 * On message 1001, returns the activity's intentionCar to the caller as the "car" extra with
 * RESULT_OK and toasts success, then finishes the activity.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talvevo.carsaleassistant.ui.widget.ToastHelper;

class EditIntentCarHandler extends Handler {
	final EditIntentCarActivity activity;
    EditIntentCarHandler(EditIntentCarActivity activity){
    	this.activity=activity;
    }
    
	@Override
	public void handleMessage(Message msg) {
	    switch(msg.what)
	    {
	    case 1001:
	    	// With no car set, the activity still finishes but sets no result, so the caller
	    	// receives no "car" extra.
	    	if(activity.intentionCar!=null){
		    	ToastHelper.show(activity, "修改车型成功", 1000);
		    	Intent result=new Intent();
		    	result.putExtra("car", activity.intentionCar);
		    	activity.setResult(Activity.RESULT_OK,result);
	    	}
	    	activity.finish();
	    	break;
	    }
		super.handleMessage(msg);
	}
}
