/*
 * Parses the follow-up reply into records for FollowUpRecordActivity and appends them. The adapter
 * is attached on the first non-empty result and refreshed afterwards. The loading view is hidden
 * whether parsing succeeds or fails.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.domain.FollowUpRecord;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

class FollowUpRecordCallback implements StringCallback {
	final FollowUpRecordActivity activity;
	FollowUpRecordCallback(FollowUpRecordActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onError(int errCode, String errMsg) {
		activity.loadingView.hide();
		ToastHelper.show(activity, errMsg, 1000);
	}
	  
	@Override
	public void onResult(String resultJson) {
		try{
			Gson gson=new Gson();
			Type listType=new FollowUpRecordTypeToken(this).getType();
			ArrayList<FollowUpRecord> results=gson.fromJson(resultJson, listType);
			// An empty array leaves the list and adapter unchanged; a null result from an empty
			// reply throws and shows the network toast.
			if(results.size()>0){
				activity.records.addAll(results);
				if(activity.adapter==null){
					activity.adapter=new FollowUpRecordAdapter(activity);
					activity.listView.setAdapter(activity.adapter);
				}else{
					activity.adapter.notifyDataSetChanged();
				}
			}
		}catch(Exception e){
			e.printStackTrace();
			ToastHelper.show(activity, "网络异常，没有返回数据", 1000);
		}finally{
			activity.loadingView.hide();
		}
	}
}
