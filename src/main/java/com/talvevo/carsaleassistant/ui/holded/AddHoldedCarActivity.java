/*
 * A form screen for recording a car a customer already holds, which sends the record to the server
 * as JSON. On creation it binds the views and fills the purpose, payment, brand, model, config and
 * colour selectors from the session's static data. Brand, model and config/colour lists form a
 * cascade: loadModels narrows models to one brand, and loadConfigsAndColors narrows configs and
 * colours to one model. Once every list has entries, queryStocks requests matching stock,
 * onStocksLoaded feeds the result to the stock selector, and onStockSelected copies the engine
 * number. Submitting builds the JSON from every field and posts it through the shared network
 * manager.
 */
package com.talvevo.carsaleassistant.ui.holded;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.api.ApiUrls;
import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.domain.Stock;
import com.talvevo.carsaleassistant.domain.customer.CustomerCar;
import com.talvevo.carsaleassistant.domain.customer.HoldedCustomerCar;
import com.talvevo.carsaleassistant.domain.customer.HoldedCustomerCarEx;
import com.talvevo.carsaleassistant.domain.staticdata.BuyCarPurpose;
import com.talvevo.carsaleassistant.domain.staticdata.CarBrand;
import com.talvevo.carsaleassistant.domain.staticdata.CarColor;
import com.talvevo.carsaleassistant.domain.staticdata.CarConfig;
import com.talvevo.carsaleassistant.domain.staticdata.CarModel;
import com.talvevo.carsaleassistant.domain.staticdata.PaymentMethod;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.project.http.RequestParams;
import com.talvevo.carsaleassistant.ui.base.BaseActivity;
import com.talvevo.carsaleassistant.ui.widget.LoadingDialog;
import com.talvevo.carsaleassistant.ui.widget.SelView;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;
import com.talvevo.carsaleassistant.ui.widget.switchbutton.SwitchButton;
import com.talvevo.carsaleassistant.utils.DateFormateUtil;
import com.talvevo.carsaleassistant.utils.DateFormateUtil.DateFormater;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AddHoldedCarActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * View cache
	 */
	private LinearLayout backLayout;
	private LinearLayout submitLayout;
	private TextView holdingCountText;
	private EditText customerNameEdit;
	private EditText customerPhoneEdit;
	private SelView purposeView;
	private SelView paymentMethodView;
	private SelView brandView;
	private SelView modelView;
	private SelView configView;
	private SelView colorView;
	private EditText transactionPriceEdit;
	private StocksSelView stockView;
	private EditText engineNumberEdit;
	private EditText licenseNumberEdit;
	private SelView licenseRegistrationTimeView;
	private SelView deliveryTimeView;
	private SwitchButton putCarSwitch;

	/**
	 * Replaced by the "index" extra in initViews, which defaults to 0 when absent. It only labels
	 * the holding count.
	 */
	private int index = 1;

	private final int NEW_NEED_CODE = 1001;
	private LoadingDialog loadingDialog;
	LoadingDialog addingDialog;

	private String customerId;

	/**
	 * The filtered lists line up index for index with the names given to their selectors, because
	 * both are filled in the same loop. Selector indexes are therefore used directly as positions
	 * in these lists.
	 */
	private List<CarModel> carModels = new ArrayList<CarModel>();
	private List<CarConfig> carConfigs = new ArrayList<CarConfig>();
	private List<CarColor> carColors = new ArrayList<CarColor>();
	private List<Stock> stocks = new ArrayList<Stock>();

	/**
	 * Each stock query asks only for the first page of at most ten stocks; neither value changes.
	 */
	private final int pageSize = 10;
	private final int pageIndex = 1;

	HoldedCustomerCar holdedCustomerCar;
	/**
	 * Built with a reference to this activity; what it does with messages is up to
	 * AddHoldedCarHandler.
	 */
	Handler handler = new AddHoldedCarHandler(this);

	/**
	 * Leading and trailing spaces are dropped, so an input of only spaces becomes "".
	 */
	private String getTrimmedText(EditText edit) {
		return edit.getText().toString().trim();
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		Intent intent = getIntent();
		index = intent.getIntExtra("index", 0);
		customerId = intent.getStringExtra("customerid");
		backLayout = (LinearLayout) findViewById(R.id.addholdedcar_back_layout);
		backLayout.setOnClickListener(this);

		submitLayout = (LinearLayout) findViewById(R.id.addholdedcar_submit_layout);
		submitLayout.setOnClickListener(this);

		customerNameEdit = (EditText) findViewById(R.id.addholdedcar_buyname_text);
		customerPhoneEdit = (EditText) findViewById(R.id.addholdedcar_buyphone_text);
		purposeView = (SelView) findViewById(R.id.addholdedcar_purpose_sel);
		paymentMethodView = (SelView) findViewById(R.id.addholdedcar_paymentmethod_sel);
		brandView = (SelView) findViewById(R.id.addholdedcar_brand_sel);
		brandView.setOnDataChangeListener(new BrandChangeListener(this));
		modelView = (SelView) findViewById(R.id.addholdedcar_mode_sel);
		modelView.setOnDataChangeListener(new ModelChangeListener(this));
		configView = (SelView) findViewById(R.id.addholdedcar_config_sel);
		colorView = (SelView) findViewById(R.id.addholdedcar_color_sel);
		transactionPriceEdit = (EditText) findViewById(R.id.addholdedcar_transactionprice_text);
		stockView = (StocksSelView) findViewById(R.id.addholdedcar_frameno_sel);
		stockView.setOnDataChangeListener(new StockChangeListener(this));
		stockView.setOnClickListener(new AddCarSubmitListener(this));
		engineNumberEdit = (EditText) findViewById(R.id.addholdedcar_engineno_text);
		licenseNumberEdit = (EditText) findViewById(R.id.addholdedcar_licenseno_text);
		licenseRegistrationTimeView = (SelView) findViewById(R.id.addholdedcar_licenseregistrationtime_sel);
		deliveryTimeView = (SelView) findViewById(R.id.addholdedcar_deliverytime_sel);
		putCarSwitch = (SwitchButton) findViewById(R.id.addholdedcar_purcarswitch_view);
		// The put-car switch stays disabled until onStockSelected runs, so it cannot be toggled
		// before a stock is chosen.
		putCarSwitch.setEnabled(false);
		holdingCountText = (TextView) findViewById(R.id.addholdedcar_holdingcount_text);
		// An index extra of 2 gives the label "保有2"; with no extra, "保有0".
		holdingCountText.setText("保有" + index);
		initData();
	}

	/**
	 * 初始化
	 */
	private void initData() {
		// The same list object is cleared and refilled in turn for brands, payment methods and
		// purposes.
		ArrayList<String> carBrands = new ArrayList<String>();
		for (CarBrand item : UserSession
				.getStaticData().getCarBrands()) {
			carBrands.add(item.getName());
		}
		brandView.setDataArray(carBrands);
		// Preloads the cascade for the first brand, which in turn preloads the first model's
		// configs and colours; get(0) throws if the static data has no brands.
		loadModels(0);
		carBrands.clear();
		for (PaymentMethod item : UserSession.getStaticData().getPaymentMethods()) {
			carBrands.add(item.getName());
		}
		paymentMethodView.setDataArray(carBrands);
		carBrands.clear();
		for (BuyCarPurpose item : UserSession.getStaticData().getBuyCarPurpose()) {
			carBrands.add(item.getName());
		}
		purposeView.setDataArray(carBrands);
		licenseRegistrationTimeView.setDefaultText(DateFormateUtil
				.formatNow(DateFormater.DD.getValue()));
		deliveryTimeView.setDefaultText(DateFormateUtil
				.formatNow(DateFormater.DD.getValue()));
	}

	void loadModels(int index) {
		// index is a position in the static brand list, the same order used for the brand
		// selector's entries.
		CarBrand brand = UserSession.getStaticData().getCarBrands()
				.get(index);
		int carBrandId = brand.getId();
		ArrayList<String> dataList = new ArrayList<String>();
		carModels.clear();
		for (CarModel item : UserSession.getStaticData().getCarModels()) {
			if (item.getCarBrandId() == carBrandId) {
				carModels.add(item);
				dataList.add(item.getName());
			}
		}
		modelView.setDataArray(dataList);
		// Resets configs and colours to the first model of this brand; when the brand has no
		// models, that call returns early and leaves them as they were.
		loadConfigsAndColors(0);
	}

	/**
	 * Every selector must have a valid selection. With an empty model, config or colour list only
	 * the toast shows and no request is sent.
	 */
	final void queryStocks() {
		// A brand without models, or a model without configs or colours, has no stock to look up.
		if (carModels.isEmpty() || carConfigs.isEmpty() || carColors.isEmpty()) {
			ToastHelper.show(context, "暂无待售车辆", 1000);
			return;
		}
		showLoading("正在获取库存信息...");
		RequestParams params = new RequestParams();
		// The brand comes from the full static list, since the brand selector shows every brand,
		// while model, config and colour ids come from the filtered lists below.
		int carBrandId = UserSession.getStaticData().getCarBrands()
				.get(brandView.getSelIndex()).getId();
		int carModelId = carModels.get(modelView.getSelIndex()).getId();
		int carConfigId = carConfigs.get(configView.getSelIndex()).getId();
		int colorId = carColors.get(colorView.getSelIndex()).getId();
		params.put("caId", UserSession.getCaId());
		params.put("carBrandId", carBrandId);
		params.put("carModelId", carModelId);
		params.put("carConfigId", carConfigId);
		params.put("colorId", colorId);
		params.put("carState", "待售");
		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);
		ManagerRegistry.getInstance().getNetworkManager()
				.requestWithParams(ApiUrls.queryStocksUrl(), params,
						new AddCarStockLoadCallback(this));
	}

	final void loadConfigsAndColors(int index) {
		// Guards against an out-of-range model position, including an empty model list, which
		// would otherwise throw in get.
		if (index >= carModels.size()) {
			return;
		}
		// Configs and colours are matched by model id, not by position. With model id 7, only
		// entries whose getCarModelId() is 7 are kept.
		int modelId = carModels.get(index).getId();
		// 配置
		ArrayList<String> dataList = new ArrayList<String>();
		carConfigs.clear();
		for (CarConfig item : UserSession.getStaticData().getCarConfigs()) {
			if (item.getCarModelId() == modelId) {
				carConfigs.add(item);
				dataList.add(item.getName());
			}
		}
		configView.setDataArray(dataList);
		// 颜色
		ArrayList<String> colorList = new ArrayList<String>();
		carColors.clear();
		for (CarColor item : UserSession.getStaticData().getCarColors()) {
			if (item.getCarModelId() == modelId) {
				carColors.add(item);
				colorList.add(item.getColor());
			}
		}
		colorView.setDataArray(colorList);
	}

	/**
	 * index is a position in the most recent non-empty stock list passed to onStocksLoaded; an
	 * empty result never replaces it.
	 */
	void onStockSelected(int index) {
		putCarSwitch.setEnabled(true);
		engineNumberEdit.setText(stocks.get(index).getEngineNumber());
	}

	private void showLoading(String message) {
		// The dialog is created on first use and reused for later queries.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(this);
		}
		loadingDialog.show(message);
	}

	final void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	void onStocksLoaded(List<Stock> allStocks) {
		// Both null and an empty list count as no stock, and the previous stock list and selector
		// contents stay unchanged.
		if (allStocks == null || allStocks.size() <= 0) {
			ToastHelper.show(context, "暂无待售车辆", 1000);
			return;
		}
		stocks = allStocks;
		stockView.setStocks(stocks);
	}

	/**
	 * 构造新增请求json
	 */
	private String buildHoldedCarJson() {
		// Stays null when any step below throws, which submitAddCar reads as invalid input.
		String json = null;
		try {
			Gson gson = new Gson();
			CustomerCar customerCar = new CustomerCar();
			// Every get below throws if its selector index is outside its list. An empty config or
			// colour list also throws, so the whole build yields null.
			CarBrand brand = UserSession.getStaticData().getCarBrands()
					.get(brandView.getSelIndex());
			customerCar.setCarBrandId(brand.getId());
			customerCar.setCarBrandName(brandView.getSelValue());
			CarConfig config = carConfigs.get(configView.getSelIndex());
			customerCar.setCarConfigId(config.getId());
			customerCar.setCarConfigName(configView.getSelValue());
			CarModel model = carModels.get(modelView.getSelIndex());
			customerCar.setCarModelId(model.getId());
			customerCar.setCarModelName(modelView.getSelValue());
			customerCar.setCustomerId(customerId);

			CarColor color = carColors.get(colorView.getSelIndex());
			customerCar.setColorId(color.getId());
			customerCar.setColorOfCar(color);

			HoldedCustomerCarEx holdedCustomerCarEx = new HoldedCustomerCarEx();
			holdedCustomerCarEx.setCarUser(getTrimmedText(customerNameEdit));
			holdedCustomerCarEx
					.setCarUserPhone(getTrimmedText(customerPhoneEdit));
			BuyCarPurpose purpose = UserSession.getStaticData().getBuyCarPurpose()
					.get(purposeView.getSelIndex());
			holdedCustomerCarEx.setPurposeId(purpose.getId());
			holdedCustomerCarEx.setPurposeName(purposeView.getSelValue());
			PaymentMethod method = UserSession.getStaticData().getPaymentMethods()
					.get(paymentMethodView.getSelIndex());
			holdedCustomerCarEx.setPaymentMethodId(method.getId());
			holdedCustomerCarEx.setPaymentMethodName(paymentMethodView
					.getSelValue());
			// Float.valueOf parses the trimmed price, so " 12.5 " gives 12.5f, while an empty or
			// non-numeric price throws NumberFormatException and the build yields null.
			holdedCustomerCarEx.setTransactionPrice(Float
					.valueOf(getTrimmedText(transactionPriceEdit)));
			holdedCustomerCarEx.setLicenseNumber(getTrimmedText(licenseNumberEdit));
			holdedCustomerCarEx.setLicenseRegistrationTime(DateFormateUtil
					.parseDate(licenseRegistrationTimeView
							.getSelValue()));
			holdedCustomerCarEx.setDeliveryTime(DateFormateUtil
					.parseDate(deliveryTimeView.getSelValue()));
			holdedCustomerCarEx.setPutCar(putCarSwitch.isChecked());
			// Choosing a stock is optional: with none selected, the stock id is simply not set and
			// the JSON is still built.
			Stock stock = stockView.getSelStock();
			if (stock != null) {
				holdedCustomerCarEx.setStockId(stock.getId());
			}
			// 序列化
			holdedCustomerCar = new HoldedCustomerCar();
			// 设置数据
			holdedCustomerCar.setCustomerCar(customerCar);
			// holdedCustomerCar is only replaced when every earlier step succeeded; a failed build
			// leaves the previous value.
			holdedCustomerCar.setHoldedCustomerCarEx(holdedCustomerCarEx);
			// Gson writes both parts nested under the wrapper's field names.
			json = gson.toJson(holdedCustomerCar);
		} catch (Exception e) {
		}
		return json;
	}

	/**
	 * 提交新增
	 */
	private void submitAddCar() {
		// The JSON is built before any dialog appears, so invalid input only shows the toast and
		// sends nothing.
		String fieldJson = buildHoldedCarJson();
		if (fieldJson == null) {
			ToastHelper.show(this, "您输入的信息有误，请仔细核对！", 1000);
			return;
		}
		// A separate dialog from loadingDialog, so the add request and the stock query can show
		// different messages.
		if (addingDialog == null) {
			addingDialog = new LoadingDialog(this);
		}
		addingDialog.show("正在新增");
		String addUrl = ApiUrls.addHoldedCustomerCarUrl();
		// The JSON is passed as a format argument, so any percent signs inside it are copied as
		// they are; only the template from ApiUrls is read for format specifiers.
		String requestUrl = String.format(addUrl, fieldJson);
		ManagerRegistry.getInstance().getNetworkManager()
				.requestJson(requestUrl, new AddCarSaveCallback(this));
	}

	@Override
	public void onClick(View v) {
		// Only the back and submit layouts register this activity as their listener, so other ids
		// fall through to the default branch.
		switch (v.getId()) {
		case R.id.addholdedcar_back_layout:
			finish();
			break;
		case R.id.addholdedcar_submit_layout:
			submitAddCar();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreatePage(Bundle savedInstanceState) {
		// The layout must be set before initViews, because every findViewById there relies on it.
		setContentView(R.layout.activity_addholdedcar);
		initViews();
	}

	@Override
	public void onPausePage() {

	}

	@Override
	public void onResumePage() {

	}

	@Override
	public boolean onMessage(Message msg) {
		// Returning false reports every message as not handled here.
		return false;
	}

	@Override
	public void onDestroyPage() {

	}

}
