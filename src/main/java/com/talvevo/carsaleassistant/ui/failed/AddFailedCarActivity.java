/*
 * Form screen that adds one failed-deal car for a customer. On submit, brand, model, config and an
 * optional price are read from the inputs and put into a new FailedCustomerCar with the customer
 * id from the intent. Gson turns it into JSON, which is formatted into the add-car URL and sent
 * through the network manager with an AddFailedCarCallback. A loading dialog is shown before the
 * request, and dismissLoading closes it.
 */
package com.talvevo.carsaleassistant.ui.failed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.api.ApiUrls;
import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.domain.customer.FailedCustomerCar;
import com.talvevo.carsaleassistant.ui.base.BaseActivity;
import com.talvevo.carsaleassistant.ui.widget.LoadingDialog;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;
import com.google.gson.Gson;

public class AddFailedCarActivity extends BaseActivity implements
		View.OnClickListener {

	private EditText brandInput;
	private EditText modelInput;
	private EditText priceInput;

	private EditText configInput;

	private LinearLayout backLayout;

	private LinearLayout submitLayout;

	private TextView titleText;

	private String customerId;

	private LoadingDialog loadingDialog;

	/**
	 * Replaced with a fresh instance on every buildCarJson call.
	 */
	FailedCustomerCar car;

	private final int requestCode = 1001;

	Handler handler = new AddFailedCarHandler(this);
	private int index = 1;

	private void initViews() {
		Intent intent = getIntent();
		// Defaults to 0 when the caller sends no index; the title shows it unchanged, so index 2
		// gives a title ending in 2, unlike the edit screen which adds 1.
		index = intent.getIntExtra("index", 0);
		// The extra key is the lower-case "customerid"; a missing extra leaves the id null in the
		// sent JSON.
		customerId = intent.getStringExtra("customerid");
		backLayout = (LinearLayout) findViewById(R.id.titlebutton_back);
		backLayout.setOnClickListener(this);
		submitLayout = (LinearLayout) findViewById(R.id.titlebutton_submit);
		submitLayout.setOnClickListener(this);
		brandInput = (EditText) findViewById(R.id.car_brand);
		configInput = (EditText) findViewById(R.id.add_car_config);
		modelInput = (EditText) findViewById(R.id.car_model);
		priceInput = (EditText) findViewById(R.id.car_price);
		titleText = (TextView) findViewById(R.id.title);
		titleText.setText("战败" + index);
	}

	/**
	 * Creates the dialog only when the field is null, otherwise reuses the existing one with the
	 * new tip.
	 */
	private void showLoading(String tip){
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(AddFailedCarActivity.this);
		}
		loadingDialog.show(tip);
	}
	/**
	 * Any exception leaves json null, which submit takes as invalid input; the brand, model and
	 * config text is used untrimmed.
	 */
	private String buildCarJson() {
		String json = null;
		try {
			Gson converter = new Gson();
			car = new FailedCustomerCar();

			car.setCarBrandName(brandInput.getText().toString());
			car.setCarConfigName(configInput.getText().toString());

			car.setCarModelName(modelInput.getText().toString());

			String price = priceInput.getText().toString().trim();
			// An empty price skips setBuyPrice entirely, leaving whatever a new FailedCustomerCar
			// holds.
			if (!TextUtils.isEmpty(price)) {
				car.setBuyPrice(Float.parseFloat(price));
			}
			
			car.setCustomerId(customerId);

			json = converter.toJson(car);
		} catch (Exception ex) {
			// an unparsable price leaves the result null
		}
		return json;
	}

	private void submit() {
		String json = buildCarJson();
		// A null result means no request is sent and only the error toast appears.
		if (json == null) {
			ToastHelper.show(this, "您输入的信息有误，请仔细核对！", 1000);
		} else {
			showLoading("正在新增");
			// The JSON string is placed unchanged into the format placeholder of the add-car URL
			// template.
			String url = String.format(ApiUrls.addFailedCustomerCarUrl(), json);
			ManagerRegistry.getInstance().getNetworkManager()
					.requestJson(url, new AddFailedCarCallback(this));
		}
	}
	
	/**
	 * Works even if showLoading never ran, because a missing dialog is created before dismiss.
	 * Clearing the field makes the next showLoading build a new dialog.
	 */
	final void dismissLoading() {
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(AddFailedCarActivity.this);
		}
		loadingDialog.dismiss();
		loadingDialog = null;
	}

	@Override
	public void onCreatePage(Bundle savedInstanceState) {
		setContentView(R.layout.activity_add_failed_car);
		// initViews must follow setContentView because it looks up views in this layout.
		initViews();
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
	public void onClick(View v) {
		// Back closes the screen without sending; submit builds the JSON and starts the request.
		switch (v.getId()) {
		case R.id.titlebutton_back:
			finish();
			break;
		case R.id.titlebutton_submit:
			submit();
			break;
		default:
			break;
		}

	}

}
