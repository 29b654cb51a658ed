/*
 * Form for editing an existing intended car, received as the serializable "customerCar" extra.
 * fillForm shows the car's stored amounts and preselects its brand, model, configuration and
 * color, building the filtered lists by id. After that, the same cascade used when adding reloads
 * models, configurations, colors and bottom price as the pickers change. Submit writes the choices
 * back into the received objects, serializes them with Gson into the modify URL and sends it, with
 * EditIntentCarCallback receiving the reply.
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

public class EditIntentCarActivity extends BaseActivity implements View.OnClickListener {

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
	
	private int carIndex;
	private String customerId;
	private LoadingDialog loadingDialog;
	/**
	 * Received from the caller and updated in place by buildCarJson, so it must be non-null before
	 * fillForm runs.
	 */
	IntentionedCustomerCar intentionCar;
	
	/**
	 * Filtered copies of the static data in picker order, so a picker's selected index maps
	 * straight to its entity; fillForm and the loaders both rebuild them.
	 */
	private List<CarModel> carModels;
	private List<CarConfig> carConfigs;
	private List<CarColor> carColors;
	private final int requestCode = 1001;
	Handler handler;
	
	public EditIntentCarActivity() {
		carIndex = 1;
		
		carModels = new ArrayList<CarModel>();
		carConfigs = new ArrayList<CarConfig>();
		carColors = new ArrayList<CarColor>();
		
		handler = new EditIntentCarHandler(this);
	}
	
	private void initViews() {
		Intent intent = getIntent();
		carIndex = intent.getIntExtra("index", 0);
		customerId = intent.getStringExtra("customerid");
		intentionCar = (IntentionedCustomerCar)intent.getSerializableExtra("customerCar");
		
		backLayout = (LinearLayout)findViewById(R.id.back_linear_layout);
		backLayout.setOnClickListener(this);
		
		submitLayout = (LinearLayout)findViewById(R.id.edit_linear);
		submitLayout.setOnClickListener(this);
		
		budgetEdit = (EditText)findViewById(R.id.budget_edit);
		brandSelView = (SelView)findViewById(R.id.brand_selview);
		brandSelView.setOnDataChangeListener(new EditIntentCarItemListener(this));
		
		configSelView = (SelView)findViewById(R.id.config_selview);
		configSelView.setOnDataChangeListener(new EditIntentCarListener(this));
		
		colorSelView = (SelView)findViewById(R.id.car_color_selview);
		
		modelSelView = (SelView)findViewById(R.id.model_selview);
		modelSelView.setOnDataChangeListener(new EditIntentCarBrandListener(this));
		
		priceEdit = (EditText)findViewById(R.id.dealprice_edit);
		countEdit = (EditText)findViewById(R.id.count_edit);
		
		titleText = (TextView)findViewById(R.id.title_text);
		// For example, index 0 in the extra shows as intention 1.
		titleText.setText("意向" + (carIndex+1));
		
		// Called after every view is bound because it writes into all of them.
		fillForm();
	}
	
	/**
	 * Keeps the models whose carBrandId equals the chosen brand's id, clearing first so positions
	 * match the new picker list, then loads the first model's options.
	 */
	void loadModels(int brandIndex) {
		CarBrand brand = UserSession.getStaticData().getCarBrands().get(brandIndex);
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
	 * Does nothing when the index is past the model list, such as a brand with no models.
	 * Otherwise it refills configurations and colors for that model and prefills the price.
	 */
	final void loadConfigs(int index) {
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
			
			ArrayList<String> carColorLists = new ArrayList<String>();
			carColors.clear();
			for (CarColor color : UserSession.getStaticData().getCarColors()) {
				if (color.getCarModelId() == modelId) {
					carColors.add(color);
					carColorLists.add(color.getColor());
				}
			}
			colorSelView.setDataArray(carColorLists);
			
			showBottomPrice(0);
		}
	}
	
	/**
	 * Builds the lists inline instead of calling loadModels, which would select the first model
	 * and overwrite the stored quoted price with a bottom price.
	 */
	private void fillForm() {
		// A budget of 0 is read as no budget and leaves the field blank, matching buildCarJson,
		// which stores 0 for a blank field.
		if (intentionCar.getIntentionedCustomerCarEx().getBudget() !=0 ) {
			budgetEdit.setText(StringUtils.floatToPlainString(intentionCar.getIntentionedCustomerCarEx().getBudget()));
		}
		priceEdit.setText(StringUtils.floatToPlainString(intentionCar.getIntentionedCustomerCarEx().getQuotedPrice()));
		countEdit.setText(String.valueOf(intentionCar.getIntentionedCustomerCarEx().getBuyCount()));
		
		
		
		ArrayList<String> carBrandLists = new ArrayList<String>();
		// Finds the stored brand's position by id. It stays 0 (the first brand) when nothing
		// matches, and a later brand with the same id would win.
		int selectedIndex = 0;
		for (int i=0;i<UserSession.getStaticData().getCarBrands().size();i++) {
			CarBrand brand = UserSession.getStaticData().getCarBrands().get(i);
			carBrandLists.add(brand.getName());
			
			if(brand.getId() == intentionCar.getCustomerCar().getCarBrandId()) {
				selectedIndex = i;
			}
		}
		// The picker is given the stored brand name, while the model filter below uses the
		// id-matched position; the two agree only when the stored name and id belong to the same
		// brand.
		brandSelView.setItemsByValue(carBrandLists, intentionCar.getCustomerCar().getCarBrandName());
		
		CarBrand brand = UserSession.getStaticData().getCarBrands().get(selectedIndex);
		int brandId = brand.getId();
		
		ArrayList<String> carModelLists = new ArrayList<String>();
		carModels.clear();
		for (CarModel model : UserSession.getStaticData().getCarModels()) {
			if (model.getCarBrandId() == brandId) {
				carModels.add(model);
				carModelLists.add(model.getName());
			}
		}
		modelSelView.setItemsByValue(carModelLists, intentionCar.getCustomerCar().getCarModelName());
		
		// Uses the same id match within the brand's models, falling back to the first model; the
		// get below needs the brand to have at least one model.
		int modelIndex = 0;
		for (int i=0;i<carModels.size();i++) {
			CarModel model = carModels.get(i);
			if (model.getId() == intentionCar.getCustomerCar().getCarModelId()) {
				modelIndex = i;
			}
		}
		
		CarModel model = carModels.get(modelIndex);
		int modelId = model.getId();
		
		ArrayList<String> carConfigLists = new ArrayList<String>();
		carConfigs.clear();
		// Configurations and colors follow the model found by id, not the name shown in the model
		// picker.
		for (CarConfig config : UserSession.getStaticData().getCarConfigs()) {
			if (config.getCarModelId() == modelId) {
				carConfigs.add(config);
				carConfigLists.add(config.getName());
			}
		}
		configSelView.setItemsByValue(carConfigLists, intentionCar.getCustomerCar().getCarConfigName());
		
		ArrayList<String> colorLists = new ArrayList<String>();
		carColors.clear();
		for (CarColor color : UserSession.getStaticData().getCarColors()) {
			if (color.getCarModelId() == modelId) {
				carColors.add(color);
				colorLists.add(color.getColor());
			}
		}
		// A car saved without a color gets the plain list through setDataArray instead of a match
		// by value.
		if (null != intentionCar.getCustomerCar().getColorOfCar()) {
			colorSelView.setItemsByValue(colorLists, intentionCar.getCustomerCar().getColorOfCar().getColor());
		}
		else {
			colorSelView.setDataArray(colorLists);
		}
		
	}
	
	private void showProgress(String message) {
		if (loadingDialog == null)
			loadingDialog = new LoadingDialog(this);
		loadingDialog.show(message);
	}

	/**
	 * Clears the field after dismissing, so the next showProgress builds a fresh dialog.
	 */
	final void closeProgress() {
		if (loadingDialog == null)
			loadingDialog = new LoadingDialog(this);
		loadingDialog.dismiss();
		loadingDialog = null;
	}
	
	/**
	 * Fills the price only when that configuration exists; for example, index 0 with no
	 * configurations leaves the price as is.
	 */
	void showBottomPrice(int index) {
		if (carConfigs.size() > index) {
			priceEdit.setText(StringUtils.floatToPlainString(carConfigs.get(index).getBottomPrice()));
		}
	}
	
	private void submit() {
		String carJson = buildCarJson();
		
		if (carJson == null) {
			ToastHelper.show(this, "您输入的信息有误，请仔细核对！", 1000);
		}
		else {
			showProgress("正在新增");
			
			String modifyCustomerUrl = String.format(ApiUrls.modifyIntentionedCustomerCarUrl(), carJson);
            ManagerRegistry.getInstance().getNetworkManager().requestJson(modifyCustomerUrl, new EditIntentCarCallback(this));
		}
	}
	
	/**
	 * Edits the objects received in the extra rather than new ones, so their other fields keep the
	 * values they arrived with. Ids come from the entity at each picker's index and names from the
	 * shown value. The brand uses the full static list because that picker holds every brand. Any
	 * exception, such as a blank count or price, non-numeric text or an empty list, returns null.
	 */
	private String buildCarJson()
	{
		String json = null;
		
		try {
			Gson gson = new Gson();
			CustomerCar car = intentionCar.getCustomerCar();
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
			
			IntentionedCustomerCarEx carEx = intentionCar.getIntentionedCustomerCarEx();
			
			if (!StringUtils.isEmpty(budgetEdit.getText().toString().trim())) {
				carEx.setBudget(Float.parseFloat(budgetEdit.getText().toString().trim()));
			}
			else {
				// A blank budget is stored as 0, so a round trip shows the budget field blank
				// again: "" becomes 0.0 here, and fillForm then skips it.
				carEx.setBudget(0.0f);
			}
			
			// For example, count "3" and price "12.5" give buyCount 3 and quotedPrice 12.5, while
			// a blank count throws and the method returns null.
			carEx.setBuyCount(Integer.parseInt(countEdit.getText().toString().trim()));
			carEx.setQuotedPrice(Float.parseFloat(priceEdit.getText().toString().trim()));
			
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
		setContentView(R.layout.edit_car_layout);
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
