package com.talvevo.carsaleassistant.ui.intentioned;

import android.app.Activity;
import android.os.Message;

import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;

/**
 * Handles the transfer-to-held request. It sends the same refresh message as
 * TranslateFailedCallback.
 */
class TranslateHoldedCallback implements StringCallback {
	final TranslateToHoldedActivity activity;
	TranslateHoldedCallback(TranslateToHoldedActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onError(int errCode, String errMsg) {
		activity.hideLoading();
		ToastHelper.show(activity, errMsg, 1000);
	}
	  
	@Override
	public void onResult(String resultJson) {
		// Hidden before finish(): LoadingDialog does not dismiss once the activity is finishing.
		activity.hideLoading();
		ToastHelper.show(activity, "转保有客户成功", 1000);
		// ask the customer list to drop the moved customer
		Message msgRefresh=Message.obtain();
		msgRefresh.what=1005;
		msgRefresh.obj=true;
		activity.dispatchMessage(IntentCustomerListActivity.class,msgRefresh);
		
		// The result must be set before finish() for the caller to receive it.
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

}
