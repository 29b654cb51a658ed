/*
 * Handles the reply to an add-car request for AddCarActivity. Both outcomes close the loading
 * dialog and an error is toasted, while success parses the reply into the activity's car and posts
 * message 1001.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.domain.customer.IntentionedCustomerCar;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;
import com.google.gson.Gson;

class AddCarCallback implements StringCallback {
	final AddCarActivity activity;
	AddCarCallback(AddCarActivity activity){
		this.activity=activity;
	}
    
	@Override
	public void onError(int errCode, String errMsg) {
		activity.loadingDialog.dismiss();
		ToastHelper.show(activity.context, errMsg, 1000);
	}
	  
	@Override
	public void onResult(String resultJson) {
		activity.loadingDialog.dismiss();
		// The stored car, with the server's ids, goes back to the tab.
		activity.intentionCar = new Gson().fromJson(resultJson, IntentionedCustomerCar.class);
		// Sent only after intentionCar is assigned, so whatever handles 1001 reads the parsed car.
		activity.handler.sendEmptyMessage(1001);
	}

}
