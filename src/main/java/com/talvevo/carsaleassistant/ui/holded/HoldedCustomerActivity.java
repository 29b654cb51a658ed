/*
 * Shows one kept customer in three swipeable tabs: basic info, owned car models and follow-up
 * records. The customer comes from the "customer" extra, and each tab fragment gets it when it is
 * constructed. The pager adapter and the page listener read this activity's fragments list, tab
 * titles and top-right button directly. That button opens the edit screen with request code 1001.
 * An OK result carrying a customer refreshes only the first tab with it.
 */
package com.talvevo.carsaleassistant.ui.holded;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.domain.customer.HoldedCustomer;
import com.talvevo.carsaleassistant.ui.base.BaseFragmentActivity;
import com.talvevo.carsaleassistant.ui.widget.TabViewPager;

import java.util.ArrayList;

public class HoldedCustomerActivity extends BaseFragmentActivity implements OnClickListener {
	
	private TabViewPager pager; 
	private HoldedPagerAdapter pagerAdapter;
	LinearLayout addButton;
	private LinearLayout backButton;
	/**
	 * This must be set before initViews runs, because the follow-up tab reads the customer's id in
	 * its constructor.
	 */
	HoldedCustomer customer = null;
	/**
	 * Defaults to "holded" and is replaced by the "origin" extra when present. It is passed on
	 * unchanged to the edit screen.
	 */
	private String origin;
	private final int requestCode = 1001;
	
	ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	
	/**
	 * Indexed by tab position, in the same order the fragments are added in initViews.
	 */
	final String[] tabTitles = new String[] { "基础信息",  "保有车型",  "跟进记录" };
	
	public HoldedCustomerActivity(){
		origin = "holded";
	}
	
	@Override
	public void onCreatePage(Bundle savedInstanceState) {
		setContentView(R.layout.holded_customer_activity);
		customer = (HoldedCustomer)getIntent().getExtras().getSerializable("customer");
		if(getIntent().hasExtra("origin")){
			origin = getIntent().getStringExtra("origin");
		}
		initViews();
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
	public boolean onMessage(Message msg) {
		return false;
	}

	@Override
	public void handleMessage(Message msg) {
	}
	
	private void initViews(){
		addButton = (LinearLayout)findViewById(R.id.top_right_btn);
		addButton.setOnClickListener(this);
		
		fragments.add(new HoldedBasicInfoFragment(this));
		fragments.add(new HoldedCarListFragment(this));
		fragments.add(new HoldedFollowUpFragment(this));
		
		backButton = (LinearLayout)findViewById(R.id.header_back_btn);
		backButton.setOnClickListener(this);
		pager = (TabViewPager) findViewById(R.id.pager);
		pager.setOnPageChangeListener(new HoldedPageChangeListener(this));
		pagerAdapter = new HoldedPagerAdapter(this, getSupportFragmentManager());
		pager.setAdapter(pagerAdapter);
	}
	
	private void openEditCustomer() {
		Intent intent = new Intent(this, EditHoldedCustomerActivity.class);
		intent.putExtra("customer", customer);
		intent.putExtra("origin", origin);
		startActivityForResult(intent, requestCode);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only tab 0 gets the edited customer; the other tabs keep the object they were built
		// with.
		if(requestCode==this.requestCode && resultCode==RESULT_OK){
			if(data!=null && data.hasExtra("customer")){
				customer = (HoldedCustomer)data.getSerializableExtra("customer");
				if(customer!=null){
					Fragment fragment = fragments.get(0);
					if(fragment instanceof CustomerDetailFragment){
						CustomerDetailFragment fmt = (CustomerDetailFragment)fragment;
						fmt.setCustomer(customer);
						fmt.fillData();
					}
				}
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.header_back_btn:{
				finish();
			}
			break;
			case R.id.top_right_btn:{
				openEditCustomer();
			}
				break;

			default:
				break;
		}
	}
}
