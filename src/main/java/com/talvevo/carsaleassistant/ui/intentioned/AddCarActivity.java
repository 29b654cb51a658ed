/*
 * Form for adding an intended car to a customer. Its brand, model, configuration and color pickers
 * cascade: each model load refills configurations and colors from the session's static data and
 * prefills the price with the first configuration's bottom price. On submit the selections and
 * typed amounts are packed into an IntentionedCustomerCar, turned into JSON with Gson, placed into
 * the add URL and sent through the network manager, with AddCarCallback receiving the reply.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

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
import com.talvevo.carsaleassistant.domain.customer.CustomerCar;
import com.talvevo.carsaleassistant.domain.customer.IntentionedCustomerCar;
import com.talvevo.carsaleassistant.domain.customer.IntentionedCustomerCarEx;
import com.talvevo.carsaleassistant.domain.staticdata.CarBrand;
import com.talvevo.carsaleassistant.domain.staticdata.CarColor;
import com.talvevo.carsaleassistant.domain.staticdata.CarConfig;
import com.talvevo.carsaleassistant.domain.staticdata.CarModel;
import com.talvevo.carsaleassistant.model.UserSession;
import com.talvevo.carsaleassistant.ui.base.BaseActivity;
import com.talvevo.carsaleassistant.ui.widget.LoadingDialog;
import com.talvevo.carsaleassistant.ui.widget.SelView;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;
import com.talvevo.carsaleassistant.utils.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AddCarActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout backLayout;
	private LinearLayout submitLayout;
	
	private EditText budgetEdit;
	private SelView brandSelView;
	private SelView modelSelView;
	private SelView configSelView;
	private SelView colorSelView;
	private TextView titleText;
	
	private EditText priceEdit;
	private EditText countEdit;
	
	/**
	 * Replaced in initViews by the "index" extra, which defaults to 0 when absent.
	 */
	private int carIndex;
	private String customerId;
	LoadingDialog loadingDialog;
	
	/**
	 * Payload from the latest buildCarJson call, reassigned before each serialization.
	 */
	IntentionedCustomerCar intentionCar; 
	
	/**
	 * Filtered copies of the static data in the same order as their pickers' entries, so a
	 * picker's selected index picks the matching entity directly.
	 */
	private List<CarModel> carModels;
	private List<CarConfig> carConfigs;
	private List<CarColor> carColors;
	private final int requestCode = 1001;
	Handler handler;
	
	public AddCarActivity() {
		carIndex = 1;
		
		carModels = new ArrayList<CarModel>();
		carConfigs = new ArrayList<CarConfig>();
		carColors = new ArrayList<CarColor>();
		
		handler = new AddCarHandler(this);
	}
	
	private void initViews() {
		Intent intent = getIntent();
		carIndex = intent.getIntExtra("index", 0);
		customerId = intent.getStringExtra("customerid");
		
		backLayout = (LinearLayout)findViewById(R.id.back_linear_layout);
		backLayout.setOnClickListener(this);
		
		submitLayout = (LinearLayout)findViewById(R.id.edit_linear);
		submitLayout.setOnClickListener(this);
		
		budgetEdit = (EditText)findViewById(R.id.budget_edit);
		brandSelView = (SelView)findViewById(R.id.brand_selview);
		brandSelView.setOnDataChangeListener(new AddCarItemListener(this));
		
		configSelView = (SelView)findViewById(R.id.config_selview);
		configSelView.setOnDataChangeListener(new AddCarIndexListener(this));
		
		modelSelView = (SelView)findViewById(R.id.model_selview);
		modelSelView.setOnDataChangeListener(new AddCarSelectListener(this));
		
		colorSelView = (SelView)findViewById(R.id.car_color_selview);
		
		priceEdit = (EditText)findViewById(R.id.dealprice_edit);
		countEdit = (EditText)findViewById(R.id.count_edit);
		
		titleText = (TextView)findViewById(R.id.title_text);
		titleText.setText("意向" + carIndex);
		
		// Runs last because the cascade writes into the model, configuration, color and price
		// views, which must all be bound by now.
		loadBrands();
	}
	
	/**
	 * Brand names are listed in static-data order, so picker position i is brand i. loadModels(0)
	 * then shows the first brand's models, which requires at least one brand.
	 */
	private void loadBrands() {
		ArrayList<String> carBrandLists = new ArrayList<String>();
		for (CarBrand brand : UserSession.getStaticData().getCarBrands()) {
			carBrandLists.add(brand.getName());
		}
		brandSelView.setDataArray(carBrandLists);
		
		loadModels(0);
	
	}
	
	/**
	 * Keeps the models whose carBrandId equals the chosen brand's id, in static-data order; for
	 * example, brand id 7 keeps only the models tagged 7. Clearing first keeps carModels aligned
	 * with the new picker list, and loadConfigs(0) then loads the first model's options.
	 */
	void loadModels(int index) {
		CarBrand brand = UserSession.getStaticData().getCarBrands().get(index);
		int brandId = brand.getId();
		
		ArrayList<String> carModelLists = new ArrayList<String>();
		carModels.clear();
		
		for (CarModel model : UserSession.getStaticData().getCarModels()) {
			if (model.getCarBrandId() == brandId) {
				carModels.add(model);
				carModelLists.add(model.getName());
			}
		}
		modelSelView.setDataArray(carModelLists);
		
		loadConfigs(0);
	}
	
	/**
	 * With an index past the model list, such as a brand with no models, nothing changes and the
	 * configuration, color and price fields keep their previous contents.
	 */
	void loadConfigs(int index) {
		if (index < carModels.size()) {
			CarModel model = carModels.get(index);
			int modelId = model.getId();
			
			ArrayList<String> carConfigLists = new ArrayList<String>();
			carConfigs.clear();
			
			for (CarConfig config : UserSession.getStaticData().getCarConfigs()) {
				if (config.getCarModelId() == modelId) {
					carConfigs.add(config);
					carConfigLists.add(config.getName());
				}
			}
			configSelView.setDataArray(carConfigLists);
			
			ArrayList<String> colorLists = new ArrayList<String>();
			carColors.clear();
			for (CarColor color : UserSession.getStaticData().getCarColors()) {
				if (color.getCarModelId() == modelId) {
					carColors.add(color);
					colorLists.add(color.getColor());
				}
			}
			colorSelView.setDataArray(colorLists);
			
			// Replaces any typed price with the first configuration's bottom price.
			showBottomPrice(0);
		}
	}
	
	/**
	 * Skips when the index has no configuration; for example, index 0 for a model with no
	 * configurations leaves the price text untouched.
	 */
	final void showBottomPrice(int index) {
		if (carConfigs.size() > index) {
			priceEdit.setText(StringUtils.floatToPlainString(carConfigs.get(index).getBottomPrice()));
		}
	}
	
	/**
	 * A null JSON means the form could not be read, so only a toast is shown and no request goes
	 * out. The loading dialog is built once and reused across attempts.
	 */
	private void submit() {
		String carJson = buildCarJson();
		
		if (carJson == null) {
			ToastHelper.show(this, "您输入的信息有误，请仔细核对！", 1000);
		}
		else {
			if (loadingDialog == null)
				loadingDialog = new LoadingDialog(this);
			loadingDialog.show("正在新增");
			String addCarUrl = String.format(ApiUrls.addIntentionedCustomerCarUrl(), carJson);
            ManagerRegistry.getInstance().getNetworkManager().requestJson(addCarUrl, new AddCarCallback(this));
		}
	}
	
	/**
	 * Ids come from the entity at each picker's selected index, and names come from the picker's
	 * shown value. The brand is looked up in the full static brand list because that picker holds
	 * every brand. Any exception returns null, for example from an empty list or a blank or
	 * non-numeric count or price. Count "2" and price "15.8" give buyCount 2 and quotedPrice 15.8,
	 * while a blank count throws and yields null.
	 */
	private String buildCarJson()
	{
		String json = null;
		
		try {
			Gson gson = new Gson();
			CustomerCar car = new CustomerCar();
			CarBrand carBrand = UserSession.getStaticData().getCarBrands().get(brandSelView.getSelIndex());
			car.setCarBrandId(carBrand.getId());
			car.setCarBrandName(brandSelView.getSelValue());
			
			CarConfig carConfig = carConfigs.get(configSelView.getSelIndex());
			car.setCarConfigId(carConfig.getId());
			car.setCarConfigName(configSelView.getSelValue());
			
			CarModel carModel = carModels.get(modelSelView.getSelIndex());
			car.setCarModelId(carModel.getId());
			car.setCarModelName(modelSelView.getSelValue());
			
			car.setCustomerId(customerId);
			
			CarColor color = carColors.get(colorSelView.getSelIndex());
			car.setColorId(color.getId());
			car.setColorOfCar(color);
			
			IntentionedCustomerCarEx carEx = new IntentionedCustomerCarEx();
			
			// Budget is optional: when blank it is simply not set, whereas count and price must
			// parse.
			if (!StringUtils.isEmpty(budgetEdit.getText().toString().trim())) {
				carEx.setBudget(Float.parseFloat(budgetEdit.getText().toString().trim()));
			}
			carEx.setBuyCount(Integer.parseInt(countEdit.getText().toString().trim()));
			carEx.setQuotedPrice(Float.parseFloat(priceEdit.getText().toString().trim()));
			
			intentionCar = new IntentionedCustomerCar();
			intentionCar.setCustomerCar(car);
			intentionCar.setIntentionedCustomerCarEx(carEx);
			
			json = gson.toJson(intentionCar);
		} catch (Exception e) {
			// invalid input: null tells the caller to show an error
		}
		return json;
	}

	@Override
	public void onCreatePage(Bundle savedInstanceState) {
		setContentView(R.layout.add_car_layout);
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
		switch (v.getId()) {
		case R.id.back_linear_layout:
			finish();
			break;
		case R.id.edit_linear:
			submit();
			break;
		default:
			break;
		}
	}
}
