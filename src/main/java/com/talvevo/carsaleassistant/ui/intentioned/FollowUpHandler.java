/*
 * On message 1001, returns the saved record as the "follow" extra with RESULT_OK and toasts
 * success, then finishes; FollowUpListFragment.onActivityResult reads that extra.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talvevo.carsaleassistant.ui.widget.ToastHelper;

class FollowUpHandler extends Handler {
	final FollowUpActivity activity;
    FollowUpHandler(FollowUpActivity activity){
    	this.activity=activity;
    }
    
	@Override
	public void handleMessage(Message msg) {
	    switch(msg.what)
	    {
	    case 1001:
	    	// A null record still finishes the activity, but without setting any result.
	    	if(activity.record!=null){
	    		Intent result=new Intent();
	    		result.putExtra("follow", activity.record);
	    		activity.setResult(Activity.RESULT_OK, result);
		    	ToastHelper.show(activity, "添加成功", 1000);
	    	}
	    	activity.finish();
	    	break;
	    }
		super.handleMessage(msg);
	}
}
