/*
 * Receives the reply to the customer-save request and closes the progress dialog in both cases. An
 * error shows its description as a toast and keeps the screen open; success posts message 1001 to
 * the activity's handler.
 */
package com.talvevo.carsaleassistant.ui.holded;

import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;

class HoldedCustomerCallback implements StringCallback {
	    final EditHoldedCustomerActivity activity;
	
	
	    HoldedCustomerCallback(EditHoldedCustomerActivity activity)
	    {
	        super();
	        this.activity = activity;
	    }
	
	    @Override
		public void onError(int code, String desc)
		{
		    activity.progressDialog.dismiss();
		    ToastHelper.show(activity.context, desc, 1000);
		}
	
		@Override
		public void onResult(String result)
		{
			activity.progressDialog.dismiss();
		    activity.handler.sendEmptyMessage(1001);
		}
	}
