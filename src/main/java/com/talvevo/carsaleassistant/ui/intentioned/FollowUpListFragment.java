/*
 * Shows one customer's follow-up records and lets the user add one. The first createContentView
 * inflates and caches the layout, wires the views and requests the records, which
 * FollowUpListCallback appends to records; later calls reuse the cached view. The add button
 * starts FollowUpActivity for a result, and a returned record is inserted at the top.
 * setCustomerId must be called before the view is first created, because that first creation
 * already sends the query.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.api.ApiUrls;
import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.domain.FollowUpRecord;
import com.talvevo.carsaleassistant.ui.base.BaseFragment;
import com.talvevo.carsaleassistant.ui.widget.LoadingAnimView;

import java.util.ArrayList;

public class FollowUpListFragment extends BaseFragment implements
		View.OnClickListener {
	public void initPage(Bundle savedInstanceState) {
	}
	private Handler handler=new FollowUpListHandler(this);
	private View rootView;
	private LinearLayout addButton;
	ListView listView;
	LoadingAnimView loadingView;
	/**
	 * Request code that onActivityResult matches to recognise the add-follow-up result.
	 */
	private final int requestCode=1001;
	private String customerId;
	/**
	 * Backing list shared with FollowUpListAdapter and FollowUpListCallback; records added here go
	 * to index 0, while query results are appended.
	 */
	ArrayList<FollowUpRecord> records=new ArrayList<FollowUpRecord>();
	/**
	 * Stays null until the first record arrives, so each writer checks it before notifying.
	 */
	FollowUpListAdapter adapter=null;
	
	@Override
	public View createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		if(rootView==null){
			rootView=inflater.inflate(R.layout.fragment_follow_up_list, container,false);
			initViews();
		}
		// the view is cached, so detach it from its previous parent
		ViewGroup parent = (ViewGroup) rootView.getParent(); 
		if (parent != null) { 
			parent.removeView(rootView); 
		} 
		return rootView;
	}
	
	private void initViews(){
		addButton=(LinearLayout) rootView.findViewById(R.id.add_follow_button);
		addButton.setOnClickListener(this);
		listView=(ListView) rootView.findViewById(R.id.follows_list);
		loadingView=(LoadingAnimView) rootView.findViewById(R.id.view_loading);
		loadingView.show();
		loadRecords();
	}
	
	private void loadRecords(){
		// The query URL is built by substituting customerId into the ApiUrls pattern.
		String url=String.format(ApiUrls.queryFollowUpUrl(), customerId);
		ManagerRegistry.getInstance().getNetworkManager().requestJson(url, new FollowUpListCallback(this));
	}
	
	private void addRecord(FollowUpRecord record){
		// Inserting at index 0 puts the new record before all loaded records.
		records.add(0, record);
		if(adapter==null){
			adapter=new FollowUpListAdapter(this);
			listView.setAdapter(adapter);
		}else{
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void onPageResume() {
	}

	@Override
	public void onPagePause() {
	}

	@Override
	public View getContentView() {
		return null;
	}

	@Override
	public void onPageDestroy() {
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.add_follow_button:
			Intent followIntent=new Intent(hostActivity,FollowUpActivity.class);
			followIntent.putExtra("customerId", customerId);
			startActivityForResult(followIntent, requestCode);
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, final int resultCode,
			final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the add-follow-up request with RESULT_OK is handled; a missing extra or a null
		// record is ignored.
		if(requestCode==this.requestCode&&resultCode==Activity.RESULT_OK){
			if(data!=null&&data.hasExtra("follow")){
				FollowUpRecord record=(FollowUpRecord) data.getSerializableExtra("follow");
				if(record!=null){
					addRecord(record);
				}
			}
		}
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

}
