/*
 * On message 1001, if the activity holds a customer, toasts success and sends that customer as
 * message 1002 through the activity's dispatchMessage with IntentCustomerListActivity as target.
 * It also returns the customer as the "customer" extra with RESULT_OK. The activity finishes in
 * every 1001 case.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talvevo.carsaleassistant.ui.widget.ToastHelper;

class EditIntentCustomerHandler extends Handler {
	final EditIntentCustomerActivity activity;
    EditIntentCustomerHandler(EditIntentCustomerActivity activity){
    	this.activity=activity;
    }
    
	@Override
	public void handleMessage(Message msg) {
	    switch(msg.what)
	    {
	    case 1001:
	    	if(activity.customer!=null){
		    	ToastHelper.show(activity.context, "修改客户信息成功", 1000);
		    	// pass the updated customer to the customer list
		    	Message msgRefresh=Message.obtain();
		    	msgRefresh.what=1002;
		    	msgRefresh.obj=activity.customer;
		    	activity.dispatchMessage(IntentCustomerListActivity.class,msgRefresh);
		    	Intent result=new Intent();
		    	result.putExtra("customer", activity.customer);
		    	activity.setResult(Activity.RESULT_OK,result);
	    	}
	    	activity.finish();
	    	break;
	    }
		super.handleMessage(msg);
	}
}
