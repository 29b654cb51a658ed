/*
 * Handles the reply to saving a follow-up record. Success replaces activity.record with the parsed
 * reply and posts 1001, while an error is toasted; the loading view is hidden on every path.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;
import com.google.gson.Gson;

/**
 * onError and a reply that cannot be read re-enable submitButton so the user can submit again.
 */
class FollowUpCallback implements StringCallback {
	final FollowUpActivity activity;
	FollowUpCallback(FollowUpActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onError(int errCode, String errMsg) {
		activity.hideLoading();
		activity.submitButton.setClickable(true);
		ToastHelper.show(activity, errMsg, 1000);
	}
	  
	@Override
	public void onResult(String resultJson) {
		try{
			Gson gson=new Gson();
			// The reply is parsed as the runtime class of the current record, so record must be
			// non-null here; a null record throws inside the try and takes the error path.
			activity.record=gson.fromJson(resultJson, activity.record.getClass());
			activity.handler.sendEmptyMessage(1001);
		}catch(Exception e){
			e.printStackTrace();
			activity.submitButton.setClickable(true);
			ToastHelper.show(activity, "网络异常，请稍后重试", 1000);
		}finally{
			activity.hideLoading();
		}
	}

}
