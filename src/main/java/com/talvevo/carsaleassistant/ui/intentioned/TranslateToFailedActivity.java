/*
 * Converts a customer into a failed customer through a two-tab form. Tab 0,
 * EditFailedCustomerFragment, holds the customer fields, and tab 1, FailedCarFragment, holds the
 * failed car. Both are cast to CustomerFormProvider. Submit validates tab 0 only, requires JSON
 * from both tabs, and formats caId and both JSON strings into the add-failed-customer URL. It then
 * sends the request with a TranslateFailedCallback while a loading dialog shows, and hideLoading
 * dismisses that dialog.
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
import com.talvevo.carsaleassistant.ui.failed.EditFailedCustomerFragment;
import com.talvevo.carsaleassistant.ui.failed.FailedCarFragment;
import com.talvevo.carsaleassistant.ui.widget.LoadingDialog;
import com.talvevo.carsaleassistant.ui.widget.TabViewPager;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;

import java.util.ArrayList;

public class TranslateToFailedActivity extends BaseFragmentActivity implements
		View.OnClickListener {

	private TextView titleView;
	private LinearLayout submitButton;
	private LinearLayout backButton;
	private TabViewPager viewPager;
	private TranslateFailedPagerAdapter pagerAdapter;
	private LoadingDialog loadingDialog;
	/**
	 * Order matters: submit reads index 0 as the customer form and index 1 as the car form. The
	 * list is package-visible, and TranslateFailedPagerAdapter receives this activity.
	 */
	ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	
	final String[] tabTitles = {"基础信息", "战败车型"};
	
	private void showLoadingMessage(String message) {
		if (loadingDialog == null)
			loadingDialog = new LoadingDialog(this);
		loadingDialog.show(message);
	}
	
	private void initViews() {
		titleView = (TextView) findViewById(R.id.title_tv);
		titleView.setText(R.string.menu_label_translate_failed);
		
		fragments.add(new EditFailedCustomerFragment());
		fragments.add(new FailedCarFragment());
		viewPager = (TabViewPager) findViewById(R.id.viewpager);
		pagerAdapter = new TranslateFailedPagerAdapter(this, getSupportFragmentManager());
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
		// The car tab also answers through getCustomerJson, here yielding the failed-car JSON.
		String failCarJson = ((CustomerFormProvider)fragments.get(1)).getCustomerJson();
		
		// A null string means that tab could not produce its data. The same toast as for a failed
		// validation is shown, and nothing is sent.
		if (failCarJson == null || customerJson == null) {
			ToastHelper.show(this, "您输入的信息有误，请仔细核对！", 1000);
			return;
		}
		
		showLoadingMessage("正在转为战败客户");
		// Arguments fill the URL template in order: caId, customer JSON, car JSON. They are
		// inserted as given, without encoding here.
		String addUrl = String.format(ApiUrls.addFailedCustomerUrl(), UserSession.getCaId(), customerJson, failCarJson);
		TranslateFailedCallback callback = new TranslateFailedCallback(this);
		ManagerRegistry.getInstance().getNetworkManager().requestJson(addUrl, callback);
	}
	
	
	
	/**
	 * Only the customer tab is validated. The car tab is checked only by its JSON being non-null.
	 */
	private boolean validateForm() {
		return ((CustomerFormProvider)fragments.get(0)).isFormValid();
	}
	
	/**
	 * If no dialog exists, one is made so dismiss never runs on null. The field is then cleared,
	 * so the next showLoadingMessage builds a fresh dialog.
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
