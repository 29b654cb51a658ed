/*
 * Converts a customer into a held (owned-car) customer through a two-tab form. Tab 0,
 * HoldedCustomerFormFragment, holds the customer fields, and tab 1, AddHoldedCarFragment, holds
 * the owned car. Both are cast to CustomerFormProvider. Submit checks the first tab's validity and
 * needs JSON from both tabs, then puts caId and the two strings into the add-held-customer URL.
 * The request goes out with a TranslateHoldedCallback behind a loading dialog, which hideLoading
 * closes.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.api.ApiUrls;
import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.ui.add.CustomerFormProvider;
import com.talvevo.carsaleassistant.ui.base.BaseFragmentActivity;
import com.talvevo.carsaleassistant.ui.holded.AddHoldedCarFragment;
import com.talvevo.carsaleassistant.ui.holded.HoldedCustomerFormFragment;
import com.talvevo.carsaleassistant.ui.widget.LoadingDialog;
import com.talvevo.carsaleassistant.ui.widget.TabViewPager;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;

import java.util.ArrayList;

public class TranslateToHoldedActivity extends BaseFragmentActivity implements
		View.OnClickListener {

	private TextView titleView;
	private LinearLayout submitButton;
	private LinearLayout backButton;
	private TabViewPager viewPager;
	private TranslateHoldedPagerAdapter pagerAdapter;
	private LoadingDialog loadingDialog;
	/**
	 * submit treats index 0 as the customer form and index 1 as the owned-car form, so insertion
	 * order matters. TranslateHoldedPagerAdapter receives this activity and can reach this
	 * package-visible list.
	 */
	ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	
	final String[] tabTitles = {"基础信息", "保有车型"};
	
	private void showLoadingMessage(String message) {
		if (loadingDialog == null)
			loadingDialog = new LoadingDialog(this);
		loadingDialog.show(message);
	}
	
	private void initViews() {
		titleView = (TextView) findViewById(R.id.title_tv);
		titleView.setText(R.string.menu_label_translate_holded);
		
		fragments.add(new HoldedCustomerFormFragment());
		fragments.add(new AddHoldedCarFragment());
		viewPager = (TabViewPager) findViewById(R.id.viewpager);
		pagerAdapter = new TranslateHoldedPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		
		submitButton = (LinearLayout) findViewById(R.id.submit_btn);
		submitButton.setOnClickListener(this);
		backButton = (LinearLayout) findViewById(R.id.back_btn_layout);
		backButton.setOnClickListener(this);
	}
	
	private void submit() {
		if (!validateForm()) {
			ToastHelper.show(this, "您输入的信息有误，请仔细核对！", 1000);
			return;
		}
		
		String customerJson = ((CustomerFormProvider)fragments.get(0)).getCustomerJson();
		// The owned-car tab also answers through getCustomerJson, here returning the car's JSON.
		String ownedCarJson = ((CustomerFormProvider)fragments.get(1)).getCustomerJson();
		
		// If either tab returns null, the error toast is shown and no request is made.
		if (ownedCarJson == null || customerJson == null) {
			ToastHelper.show(this, "您输入的信息有误，请仔细核对！", 1000);
			return;
		}
		
		showLoadingMessage("正在转为保有客户");
		// The URL template is filled in order with caId, the customer JSON and the owned-car JSON,
		// inserted without encoding here.
		String addUrl = String.format(ApiUrls.addHoldedCustomerUrl(), UserSession.getCaId(), customerJson, ownedCarJson);
		TranslateHoldedCallback callback = new TranslateHoldedCallback(this);
		ManagerRegistry.getInstance().getNetworkManager().requestJson(addUrl, callback);
	}
	
	
	
	/**
	 * Only tab 0 decides validity. The owned-car tab is checked only through its JSON being
	 * non-null in submit.
	 */
	private boolean validateForm() {
		return ((CustomerFormProvider)fragments.get(0)).isFormValid();
	}
	
	/**
	 * A dialog is created when none exists, so dismiss always has a target. The field is then set
	 * to null, and the next showLoadingMessage starts a new dialog.
	 */
	final void hideLoading() {
		if (this.loadingDialog == null)
			this.loadingDialog = new LoadingDialog(this);
		this.loadingDialog.dismiss();
		loadingDialog = null;
	}
	
	@Override
	public void onPausePage() {
	}

	@Override
	public void onResumePage() {
	}

	@Override
	public void onCreatePage(Bundle savedInstanceState) {
		setContentView(R.layout.edit_customer_page);
		initViews();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.submit_btn:
			submit();
			break;
		case R.id.back_btn_layout:
			finish();
			break;
		default:
			break;
		}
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
}
