/*
 * Form screen that edits an existing failed-deal car passed in the intent. initViews reads the
 * car, index and customer id, finds the inputs and copies the car's values into them. On submit
 * the same car object is overwritten from the inputs, serialized with Gson and formatted into the
 * modify URL, with an EditFailedCarCallback getting the reply. A loading dialog covers the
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
import com.talvevo.carsaleassistant.utils.StringUtils;
import com.google.gson.Gson;

public class EditFailedCarActivity extends BaseActivity implements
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
	 * The object from the intent; buildCarJson writes the edited values into it directly.
	 */
	FailedCustomerCar car;

	private final int requestCode = 1001;

	Handler handler = new EditFailedCarHandler(this);
	private int index = 1;

	private void initViews() {
		Intent intent = getIntent();
		index = intent.getIntExtra("index", 0);
		customerId = intent.getStringExtra("customerid");
		// fillFields reads this object right away, so callers must pass a FailedCustomerCar under
		// "customerCar".
		car = (FailedCustomerCar) intent.getSerializableExtra("customerCar");
		backLayout = (LinearLayout) findViewById(R.id.titlebutton_back);
		backLayout.setOnClickListener(this);
		submitLayout = (LinearLayout) findViewById(R.id.titlebutton_submit);
		submitLayout.setOnClickListener(this);
		brandInput = (EditText) findViewById(R.id.car_brand);
		configInput = (EditText) findViewById(R.id.car_config);
		modelInput = (EditText) findViewById(R.id.car_model);
		priceInput = (EditText) findViewById(R.id.car_price);
		titleText = (TextView) findViewById(R.id.title);
		// The title adds 1 to the index, so index 0 gives a title ending in 1.
		titleText.setText("战败" + (index + 1));
		// Must run after the EditText lookups above, since it writes into those fields.
		fillFields();
	}

	private void showLoading(String tip) {
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(EditFailedCarActivity.this);
		}
		loadingDialog.show(tip);
	}

	private void fillFields() {
		brandInput.setText(car.getCarBrandName());
		modelInput.setText(car.getCarModelName());
		configInput.setText(car.getCarConfigName());
		// A price of exactly 0 is treated as unset and leaves the price field blank.
		if (car.getBuyPrice() != 0) {
			priceInput.setText(StringUtils.floatToPlainString(car.getBuyPrice()));
		}
	}

	/**
	 * Setters run in order on the shared car, so a price that fails to parse still leaves the new
	 * brand, config and model on it while json stays null.
	 */
	private String buildCarJson() {
		String  json = null;
		try {
			Gson converter = new Gson();

			car.setCarBrandName(brandInput.getText().toString());
			car.setCarConfigName(configInput.getText().toString());

			car.setCarModelName(modelInput.getText().toString());

			String price = priceInput.getText().toString().trim();
			if (!TextUtils.isEmpty(price)) {
				car.setBuyPrice(Float.parseFloat(price));
			} else {
				car.setBuyPrice(0);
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
		// On null no request is made; the user only sees the error toast.
		if (json == null) {
			ToastHelper.show(this, "您输入的信息有误，请仔细核对！", 1000);
		} else {
			showLoading("正在新增");
			// The JSON is inserted unchanged into the modify URL template's placeholder.
			String url = String.format(ApiUrls.modifyFailedCustomerCarUrl(), json);
			ManagerRegistry.getInstance().getNetworkManager()
					.requestJson(url, new EditFailedCarCallback(this));
		}
	}

	/**
	 * Creates a dialog first if none exists, so it may be called before any showLoading; nulling
	 * the field makes the next showLoading build a fresh one.
	 */
	final void dismissLoading() {
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(EditFailedCarActivity.this);
		}
		loadingDialog.dismiss();
		loadingDialog = null;
	}

	@Override
	public void onCreatePage(Bundle savedInstanceState) {
		setContentView(R.layout.activity_edit_failed_car);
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
		// Back leaves without saving; submit serializes the edited car and sends it.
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
