/*
 * Handles the reply to an edit-car request. Progress is closed either way and an error message is
 * toasted, while success posts message 1001 without reading the reply body.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;

class EditIntentCarCallback implements StringCallback {
	final EditIntentCarActivity activity;
	EditIntentCarCallback(EditIntentCarActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onError(int errCode, String errMsg) {
		activity.closeProgress();
		ToastHelper.show(activity, errMsg, 1000);
	}
	  
	@Override
	public void onResult(String resultJson) {
		activity.closeProgress();
		activity.handler.sendEmptyMessage(1001);
	}

}
