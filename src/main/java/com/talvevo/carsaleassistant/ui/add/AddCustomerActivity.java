/*
 * initViews, run from onCreatePage after the layout is inflated, sets up one form fragment in a
 * tab pager plus the submit and back buttons. Submit checks the form and builds a URL carrying the
 * CA id and the customer JSON. It then shows a loading dialog and passes the request to the
 * network manager, whose AddCustomerCallback hides the dialog and reports the outcome.
 */
package com.talvevo.carsaleassistant.ui.add;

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
import com.talvevo.carsaleassistant.ui.base.BaseFragmentActivity;
import com.talvevo.carsaleassistant.ui.widget.LoadingDialog;
import com.talvevo.carsaleassistant.ui.widget.TabViewPager;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;

import java.util.ArrayList;

/**
 * Adds an intentioned customer: the AddCustomerFragment2 form in one tab, sent as JSON inside the
 * add URL. On success the intentioned customer list reloads and this page closes.
 */
public class AddCustomerActivity extends BaseFragmentActivity implements View.OnClickListener {

	private TextView titleView;
	private LinearLayout submitButton;
	private LinearLayout backButton;
	private TabViewPager viewPager;
	private LoadingDialog loadingDialog;
	/**
	 * Index 0 is the customer form; submit casts it to CustomerFormProvider.
	 */
	ArrayList<Fragment> fragments = new ArrayList<Fragment>();

	final String[] tabTitles = {"基础信息"};

	private void initViews() {
		titleView = (TextView) findViewById(R.id.title_tv);
		titleView.setText(R.string.add_customer_title);

		// The fragment is added before the adapter is set, because the adapter reads its page
		// count and pages from this list.
		fragments.add(new AddCustomerFragment2());
		viewPager = (TabViewPager) findViewById(R.id.viewpager);
		viewPager.setAdapter(new AddCustomerPagerAdapter(this, getSupportFragmentManager()));

		submitButton = (LinearLayout) findViewById(R.id.submit_btn);
		submitButton.setOnClickListener(this);
		backButton = (LinearLayout) findViewById(R.id.back_btn_layout);
		backButton.setOnClickListener(this);
	}

	private void submit() {
		// The cast requires the fragment at index 0 to implement CustomerFormProvider. Otherwise
		// it throws ClassCastException.
		CustomerFormProvider form = (CustomerFormProvider) fragments.get(0);
		if (!form.isFormValid()) {
			ToastHelper.show(this, "您还有必填项没有完成！", 1000);
			return;
		}

		// A null JSON after a valid form is treated as bad input, and nothing is sent.
		String customerJson = form.getCustomerJson();
		if (customerJson == null) {
			ToastHelper.show(this, "您输入的信息有误，请仔细核对！", 1000);
			return;
		}

		// The dialog is reused while a request is pending. hideLoading sets it to null after each
		// result.
		if (loadingDialog == null)
			loadingDialog = new LoadingDialog(this);
		loadingDialog.show("正在新增");
		// caId comes from UserSession and becomes the text "null" when nobody is logged in.
		String addUrl = ApiUrls.addIntentionedCustomerUrl() + "caId=" + UserSession.getCaId()
				+ "&intentionedCustomer=" + customerJson;
		// The callback holds this activity and calls back into it to hide the dialog and to close
		// the page.
		ManagerRegistry.getInstance().getNetworkManager().requestJson(addUrl, new AddCustomerCallback(this));
	}

	/**
	 * Leaves loadingDialog null, so the next submit builds a new dialog.
	 */
	final void hideLoading() {
		if (loadingDialog != null)
			loadingDialog.dismiss();
		loadingDialog = null;
	}

	@Override
	public void onCreatePage(Bundle savedInstanceState) {
		// initViews looks up title_tv, viewpager, submit_btn and back_btn_layout in this layout.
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
}
