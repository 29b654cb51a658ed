/*
 * Shows one intentioned customer, taken from the "customer" extra, in a tab pager of three
 * fragments whose titles are in tabTitles. The edit button opens EditIntentCustomerActivity with
 * code 1001. An OK result from it that carries a "customer" extra replaces the held customer and
 * refreshes the first fragment when that fragment is a CustomerDetailFragment. Message 1011 opens
 * TranslateToHoldedActivity with code 1002, and an OK result from that page closes this one as
 * well.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.domain.customer.HoldedCustomer;
import com.talvevo.carsaleassistant.domain.customer.IntentionedCustomer;
import com.talvevo.carsaleassistant.domain.customer.IntentionedCustomerCar;
import com.talvevo.carsaleassistant.ui.base.BaseFragmentActivity;
import com.talvevo.carsaleassistant.ui.widget.TabViewPager;

import java.util.ArrayList;

public class IntentCustomerActivity extends BaseFragmentActivity implements View.OnClickListener{

	private LinearLayout backButton;

	@Override
	public void onCreatePage(Bundle savedInstanceState) {
		setContentView(R.layout.activity_intent_customer);
		
		// getExtras returns null when the launching intent has no extras, so this page must be
		// started with the "customer" extra present.
		Bundle extras = getIntent().getExtras();
		customer = (IntentionedCustomer)extras.getSerializable("customer");
		
		initViews();
		
	}	
	
	private Handler handler = new IntentCustomerHandler(this);
	IntentionedCustomer customer = null;
	private final int editRequestCode = 1001;
	private final int transferRequestCode = 1002;
	
	LinearLayout editButton;
	
	/**
	 * Index order matters: openTransferPage reads index 1 and onActivityResult reads index 0.
	 */
	ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	
	private TabViewPager viewPager;
	private CustomerPagerAdapter pagerAdapter;
	
	/**
	 * One title for each of the three fragments added in initViews.
	 */
	final String [] tabTitles = new String[]{"基础信息","意向车型","跟进记录"};
	
	private void initViews(){

		editButton = (LinearLayout)findViewById(R.id.imgbtn_right3);
		editButton.setOnClickListener(this);

		fragments.add(new IntentCustomerCategoryAdapter(this));
		fragments.add(new CustomerDetailPage(this));
		fragments.add(new CustomerIdPage(this));
		
		backButton = (LinearLayout)findViewById(R.id.imgbtn_left);
		
		backButton.setOnClickListener(this);
		
		//滑动控制
		viewPager = (TabViewPager)findViewById(R.id.tab_view_pager);
		pagerAdapter = new CustomerPagerAdapter(this, getSupportFragmentManager());
		viewPager.setOnPageChangeListener(new PageVisibilityListener(this));
        viewPager.setAdapter(pagerAdapter);
	}
	
	private void openEditPage(){
		Intent intent = new Intent(this, EditIntentCustomerActivity.class);
		intent.putExtra("customer", customer);
		startActivityForResult(intent, editRequestCode);
	}
	
	/**
	 * Wraps the same Customer in a HoldedCustomer with no extra data and passes the customer id
	 * under "customerid"; the first intended car is added only when the fragment at index 1 is an
	 * IntentCarFragment that has a car.
	 */
	private void openTransferPage(){
		
		Intent intent = new Intent(context, TranslateToHoldedActivity.class);
		
		HoldedCustomer holdedCustomer = new HoldedCustomer();
		holdedCustomer.setCustomer(customer.getCustomer());
		holdedCustomer.setHoldedCustomerEx(null);
		
		intent.putExtra("customerid", customer.getCustomer().getId());
		intent.putExtra("customer", holdedCustomer);
		
		Fragment frag = fragments.get(1);
		
		if(frag instanceof IntentCarFragment){
			IntentCarFragment carFragment = (IntentCarFragment)frag;
			IntentionedCustomerCar car = carFragment.getFirstCar();
			
			if(car!=null){
				intent.putExtra("customerCar", car.getCustomerCar());
			}
		}
	
		startActivityForResult(intent, transferRequestCode);
	}
	
	@Override
	public boolean onMessage(Message msg) {
		
		return false;
	}
	
	@Override
	public void handleMessage(Message msg){
		// 1011 is the only message this page acts on; other codes fall through.
		switch(msg.what){
		case 1011:
			openTransferPage();
			break;
		}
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
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//获取修改后的信息
		if(requestCode==editRequestCode && resultCode==RESULT_OK && data!=null){
			if(data.hasExtra("customer")){
				customer = (IntentionedCustomer)data.getSerializableExtra("customer");
				
				if(customer!=null){
					Fragment frag = fragments.get(0);
					
					if(frag instanceof CustomerDetailFragment){
						CustomerDetailFragment detail = (CustomerDetailFragment)frag;
						detail.setCustomer(customer);
						detail.fillFields();
					}
				}
			}
		}
		else if(requestCode == this.transferRequestCode){
			if(resultCode == RESULT_OK)
				this.finish();
		}
	}

	@Override
	public void onClick(View view) {
		
		switch(view.getId()){
		case R.id.imgbtn_left:
			this.finish();
			break;
		case R.id.imgbtn_right3:
			openEditPage();
			break;
		}
		
	}

}
