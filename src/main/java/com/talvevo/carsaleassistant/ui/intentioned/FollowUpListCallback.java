/*
 * Parses the follow-up query reply into FollowUpRecord objects and appends them to
 * FollowUpListFragment.records. The adapter is created and attached on the first data and only
 * notified after that. The loading view is hidden on every path.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.domain.FollowUpRecord;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

class FollowUpListCallback implements StringCallback {
	final FollowUpListFragment fragment;
	FollowUpListCallback(FollowUpListFragment fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void onError(int errCode, String errMsg) {
		fragment.loadingView.hide();
		ToastHelper.show(fragment.hostActivity, errMsg, 1000);
	}
	  
	@Override
	public void onResult(String resultJson) {
		try{
			Gson gson=new Gson();
			// A TypeToken subclass carries the full ArrayList<FollowUpRecord> type, which a plain
			// Class argument could not express.
			Type listType=new FollowUpListTypeToken(this).getType();
			ArrayList<FollowUpRecord> results=gson.fromJson(resultJson, listType);
			// An empty list changes nothing, so an empty reply leaves no adapter attached; a null
			// result throws and shows the network toast.
			if(results.size()>0){
				fragment.records.addAll(results);
				if(fragment.adapter==null){
					fragment.adapter=new FollowUpListAdapter(fragment);
					fragment.listView.setAdapter(fragment.adapter);
				}else{
					fragment.adapter.notifyDataSetChanged();
				}
			}
		}catch(Exception e){
			e.printStackTrace();
			ToastHelper.show(fragment.hostActivity, "网络异常，没有返回数据", 1000);
		}finally{
			fragment.loadingView.hide();
		}
	}
}
