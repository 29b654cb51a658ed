/*
 * Lists kept customers in pages of ten. It loads the next page when the footer is pulled and
 * reloads from page 1 after a search. Each request is built from the current filters, and its
 * response goes to a CustomerLoadMoreCallback that is given this activity and the refresh type.
 * Message 1006 carries new search filters, clears the list and reloads. Message 1002 replaces the
 * customer at the last tapped row. Tapping a row opens the customer detail screen, and the swipe
 * menu helpers are each given this activity.
 */
package com.talvevo.carsaleassistant.ui.holded;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.api.ApiUrls;
import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.domain.customer.HoldedCustomer;
import com.talvevo.carsaleassistant.model.RefreshType;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.project.http.RequestParams;
import com.talvevo.carsaleassistant.ui.base.BaseActivity;
import com.talvevo.carsaleassistant.ui.intentioned.SearchCustomerActivity;
import com.talvevo.carsaleassistant.ui.intentioned.SearchCustomerActivity.SearchType;
import com.talvevo.carsaleassistant.ui.widget.DropdownFreshView;
import com.talvevo.carsaleassistant.ui.widget.DropdownStartListener;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;

public class HoldedCustomerListActivity extends BaseActivity implements OnClickListener, OnItemClickListener, DropdownStartListener{
	
	private LinearLayout backButton;
	private SwipeMenuListView listView;
	private DropdownFreshView dropdownFreshView;
	private final int pageSize = 10;
	/**
	 * Not advanced anywhere here; a Footer load requests whatever value it holds.
	 */
	int pageIndex = 1;
	private String nameFilter;
	private String phoneFilter;
	/**
	 * -1 means no brand filter. A 1006 message sets both ids back to -1 when its bundle lacks
	 * their keys.
	 */
	private int carBrandId = -1;
	private int carModelId = -1;
	/**
	 * Cleared before each search reload, and indexed by list position for row taps and 1002
	 * updates.
	 */
	ArrayList<HoldedCustomer> customers = new ArrayList<HoldedCustomer>();
	private CustomerListAdapter adapter = null;
	
	/**
	 * Position of the last tapped row, -1 until a row is tapped. Message 1002 writes its updated
	 * customer at this index.
	 */
	private int selectedPosition = -1;
	
	@Override
	public void onCreatePage(Bundle savedInstanceState) {
		setContentView(R.layout.holded_customer_list_activity);
		initViews();
	}
	
	/**
	 * The base URL is concatenated as is, so it must already end where a query parameter can
	 * start. The name filter is not here: loadPage sends it as a parameter. For example, page 2
	 * with brand 5 adds "caId=…&pageIndex=2&pageSize=10&carBrandId=5". A value of -1 or empty text
	 * leaves that filter out.
	 */
	private String buildQueryUrl(int pageIdx){
		String url = ApiUrls.queryHoldedCustomerUrl();
		url += "caId="+UserSession.getCaId();
		url += "&pageIndex="+pageIdx;
		url += "&pageSize="+pageSize;
		if(carBrandId!=-1){
			url += "&carBrandId="+carBrandId;
		}
		if(carModelId!=-1){
			url += "&carModelId="+carModelId;
		}
		if(!TextUtils.isEmpty(phoneFilter)){
			url += "&cellphone="+phoneFilter;
		}
		return url;
	}
	
	private void loadPage(int idx, RefreshType refreshType){
		// The name goes as a URL-encoded parameter, so that a "&" in it stays part of the name.
		RequestParams params = new RequestParams();
		if(!TextUtils.isEmpty(nameFilter)){
			params.put("name", nameFilter);
		}
		ManagerRegistry.getInstance().getNetworkManager().requestWithParams(buildQueryUrl(idx), params, new CustomerLoadMoreCallback(this, refreshType));
	}
	
	/**
	 * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
	 */
	void dialPhone(String phone){
		Intent intent = new Intent(Intent.ACTION_DIAL);
		Uri data = Uri.parse("tel:" + phone);
		intent.setData(data);
		startActivity(intent);
	}
	
	/**
	 * The "smsto:" URI addresses the message, and the "sms_body" extra prefills its text in the
	 * messaging app.
	 */
	void sendSms(String msg, String phone){
		Uri smsToUri = Uri.parse("smsto:"+phone); 
		Intent intent = new Intent( Intent.ACTION_SENDTO, smsToUri ); 
		intent.putExtra( "sms_body", msg); 
		startActivity( intent ); 
	}
	
	private void initViews(){
		TextView tv = (TextView)findViewById(R.id.header_title_txt);
		tv.setText(R.string.holded_customers);
		backButton = (LinearLayout)findViewById(R.id.header_back_btn);
		backButton.setOnClickListener(this);
		
		View searchBtn = findViewById(R.id.header_search_btn);
		searchBtn.setOnClickListener(this);
		
		dropdownFreshView = (DropdownFreshView) findViewById(R.id.dropdown_fresh_view);
		dropdownFreshView.setOnFooterRefreshListener(this);
		dropdownFreshView.setDropMode(DropdownFreshView.DropMode.FOOTER);
		listView = (SwipeMenuListView) findViewById(R.id.holded_customer_list);
		listView.setOnItemClickListener(this);
		initListView();
		dropdownFreshView.finishHeaderRefresh();
		// The first load is a Normal refresh, which fetches page 1.
		refresh(RefreshType.Normal);
	}
	
	void finishRefresh(RefreshType refreshType){
		switch (refreshType) {
			case Normal:
			case Header:{
				dropdownFreshView.resetHeader();
			}
			break;
			case Footer:{
				dropdownFreshView.resetFooter();				
			}
			break;
		}
	}

	private void initListView(){
		CustomerSwipeMenuCreator creator = new CustomerSwipeMenuCreator(this);
        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener(new SwipeMenuItemClickListener(this));
        listView.setOnSwipeListener(new SwipeStateListener(this));
	}
	
	/**
	 * Creates and attaches the adapter on first use. Later calls only notify it, so the list is
	 * not reset to a new adapter.
	 */
	final void refreshAdapter(){
		if(adapter==null){
			adapter = new CustomerListAdapter(this);
			listView.setAdapter(adapter);
		}else{
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Normal and Header loads always fetch page 1 and restart pageIndex there. Footer loads use
	 * pageIndex as it stands.
	 */
	protected void refresh(RefreshType type){
		int idx = pageIndex;
		switch (type) {
		case Normal:
		case Header:
			idx = pageIndex = 1;
			break;
		}
		loadPage(idx, type);
	}

	@Override
	public void onDropdownStart(DropdownFreshView v) {
		refresh(RefreshType.Footer);		
	}

	@Override
	public boolean onMessage(Message msg) {
		switch (msg.what) {
			case 1002:{
				Object obj = msg.obj;
				// Only a HoldedCustomer payload is applied; any other object is ignored.
				if(obj!=null && obj instanceof HoldedCustomer){
					HoldedCustomer c = (HoldedCustomer)obj;
					customers.set(selectedPosition, c);
					refreshAdapter();
				}
			}
			break;
			case 1006:{
				// Keys missing from the bundle become null or -1, and buildQueryUrl and loadPage
				// then leave that filter out of the query.
				if(msg.getData()!=null){
					nameFilter = msg.getData().getString("customerName");
					phoneFilter = msg.getData().getString("customerPhone");
					carBrandId = msg.getData().getInt("carBrand", -1);
					carModelId = msg.getData().getInt("carMode", -1);
				}
				// Old rows are cleared and shown empty before the page-1 reload, so results of the
				// previous filters do not stay on screen.
				customers.clear();
				refreshAdapter();
				dropdownFreshView.finishHeaderRefresh();
				refresh(RefreshType.Header);
			}
			break;
		}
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
	
	private void openSearch(){
		Intent intent = new Intent(this, SearchCustomerActivity.class);
		intent.putExtra("searchType", SearchType.holded.toString());
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in_right, 0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.header_back_btn:{
				finish();
			}
			break;
			case R.id.header_search_btn:{
				openSearch();
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Remembered so that a later 1002 message with the edited customer replaces this row.
		selectedPosition = position;
		HoldedCustomer customer = customers.get(position);
		
		Intent intent = new Intent(this, HoldedCustomerActivity.class);
		Bundle b = new Bundle();
		// The customer travels as a Serializable under "customer", the key that
		// HoldedCustomerActivity and its tab fragments read back.
		b.putSerializable("customer", customer);
		intent.putExtras(b);
		startActivity(intent);
	}
}
