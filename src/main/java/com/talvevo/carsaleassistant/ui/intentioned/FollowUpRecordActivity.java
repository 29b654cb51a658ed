/*
 * Lists the follow-up records of the customer whose id comes from the "customerId" extra.
 * onCreatePage inflates the layout, starts a loading animation and requests the records from the
 * query URL through the network manager, with a FollowUpRecordCallback bound to this activity. The
 * add button opens FollowUpActivity with request code 1001. A record returned in that page's
 * "follow" extra is put at the top of records and shown through a lazily created adapter.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.api.ApiUrls;
import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.domain.FollowUpRecord;
import com.talvevo.carsaleassistant.ui.base.BaseActivity;
import com.talvevo.carsaleassistant.ui.widget.LoadingAnimView;

import java.util.ArrayList;

/**
 * 跟进记录列表界面
 * @ClassName: FollowUpRecordActivity
 * 
 */
public class FollowUpRecordActivity extends BaseActivity implements View.OnClickListener{

	private LinearLayout backButton; //后退按钮
	private Button addButton; //添加跟进记录按钮
	ListView listView;
	LoadingAnimView loadingView; 
	/**
	 * Newest first: addRecord always inserts at index 0.
	 */
	ArrayList<FollowUpRecord> records = new ArrayList<FollowUpRecord>();
	FollowUpRecordAdapter adapter = null;
	
	private String customerId = null;
	
	
	private void initViews(){
		addButton = (Button)findViewById(R.id.btn_add_follow_record);
		backButton = (LinearLayout)findViewById(R.id.imgbtn_left);
		backButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
		
		listView = (ListView)findViewById(R.id.lv_follow_up_records);
		
		loadingView = (LoadingAnimView)findViewById(R.id.lav_loading);
		loadingView.show();
	}
	
	/**
	 * The first record creates the adapter and attaches it to the list; later records only notify
	 * the existing adapter.
	 */
	private void addRecord(FollowUpRecord record){
		
		records.add(0, record);
		
		if(adapter==null){
			adapter = new FollowUpRecordAdapter(this);
			listView.setAdapter(adapter);
		}
		else{
			adapter.notifyDataSetChanged();
		}
	}
	
	private void loadRecords(){
		
		String url = String.format(ApiUrls.queryFollowUpUrl(), customerId);
		ManagerRegistry.getInstance().getNetworkManager()
			.requestJson(url, new FollowUpRecordCallback(this));
	}
	
	@Override
	public void onCreatePage(Bundle savedInstanceState) {
		setContentView(R.layout.activity_follow_up_records);
		customerId = this.getIntent().getStringExtra("customerId");
		
		initViews();
		
		loadRecords();
		
	}

	@Override
	public boolean onMessage(Message msg) {
		return false;
	}

	@Override
	public void onPausePage() {
		
	}

	@Override
	public void onResumePage() {
		
	}

	@Override
	public void onDestroyPage() {
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// 1001 matches the request code used in onClick; resultCode is not checked, so any
		// returned intent with a non-null "follow" record is added.
		if(requestCode == 1001 && data != null){
			if(data.hasExtra("follow")){
				FollowUpRecord record = (FollowUpRecord)data.getSerializableExtra("follow");
				if(record!=null)
					addRecord(record);
			}
		}
	}
	
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.imgbtn_left:
			this.finish();
			break;
		case R.id.btn_add_follow_record:
			Intent intent = new Intent(this, FollowUpActivity.class);
			intent.putExtra("customerId", customerId);
			startActivityForResult(intent, 1001);
			break;
		}
	}

}
