/*
 * Lets the user edit one car that a customer already owns, then sends the changes to the server.
 * The car comes in through the launching intent; fillForm copies it into the form, and the brand,
 * model, config and color pickers are filled from the session's static data. Choosing a brand or
 * model refills the pickers below it, and a stock lookup returns unsold cars for the chosen brand,
 * model, config and color. The lists modelList, configList and colorList are shared state: their
 * positions match the picker indices, so every selection is turned into an id by that index. On
 * save, buildCarJson writes the form back into the same object, turns it into JSON and places it
 * in the modify URL.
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
import com.talvevo.carsaleassistant.utils.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改保有车
 *
 */
public class EditHoldedCarActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout backButton;
    private LinearLayout saveButton;
    private TextView holdingTitleText;

    /**
     * 客户Id
     */
    private String customerId;

    private SelView brandView;
    private SelView modelView;
    private SelView configView;
    private SelView colorSelView;
    private SelView licenseTimeView;

    private EditText priceEdit;
    private StocksSelView stockView;
    private EditText engineNumberEdit;
    private EditText licenseNumberEdit;
    private SwitchButton putCarSwitch;
    private SelView deliveryTimeView;

    private EditText carUserEdit;
    private EditText carUserPhoneEdit;
    private SelView purposeView;
    private SelView paymentMethodView;
    private LoadingDialog progressDialog;

    HoldedCustomerCar holdedCustomerCar;

    private final int requestCode = 1001;
    /**
     * Replaced in initViews by the "index" extra, which falls back to 0 when it is missing; it
     * only sets the page title.
     */
    private int carIndex = 1;

    /**
     * Each list holds, in the same order, the objects whose names were last given to the matching
     * picker, so a picker's selected index can be used directly to get the object's id.
     */
    private List<CarModel> modelList = new ArrayList<CarModel>();
    private List<CarConfig> configList = new ArrayList<CarConfig>();
    private List<CarColor> colorList = new ArrayList<CarColor>();
    private List<Stock> stockList = new ArrayList<Stock>();
    /**
     * The stock query asks only for page 1 with up to 10 items, so at most ten unsold cars can be
     * offered.
     */
    private final int pageSize = 10;
    private final int pageIndex = 1;

    Handler handler = new EditHoldedCarHandler(this);

    /**
     * 返回Edittext去除首尾空白后的内容
     *
     * @param editText
     * @return
     */
    private String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Reads the car, its position and the customer id from the intent, binds every view and
     * listener, and then fills the form. The "customerCar" extra must be present, because fillForm
     * reads it straight away.
     */
    private void initViews() {
        Intent intent = getIntent();


        carIndex = intent.getIntExtra("index", 0);
        customerId = intent.getStringExtra("customerid");

        holdedCustomerCar = (HoldedCustomerCar) intent.getSerializableExtra("customerCar");

        backButton = (LinearLayout) findViewById(R.id.button_left);
        backButton.setOnClickListener(this);
        saveButton = (LinearLayout) findViewById(R.id.button_right);
        saveButton.setOnClickListener(this);

        carUserEdit = (EditText) this.findViewById(R.id.editText_car_user);
        carUserPhoneEdit = (EditText) this.findViewById(R.id.editText_car_user_phone);
        purposeView = (SelView) this.findViewById(R.id.selView_purpose);
        paymentMethodView = (SelView) this.findViewById(R.id.selView_payment_method);

        brandView = (SelView) findViewById(R.id.selView_brand);
        brandView.setOnDataChangeListener(new EditCarBrandChangeListener(this));

        modelView = (SelView) findViewById(R.id.selView_model);
        modelView.setOnDataChangeListener(new EditCarModelChangeListener(this));

        configView = (SelView) findViewById(R.id.selView_config);

        colorSelView = (SelView) findViewById(R.id.selView_color);

        priceEdit = (EditText) findViewById(R.id.editText_price);
        stockView = (StocksSelView) findViewById(R.id.stocksSelView_vin);
        stockView.setOnDataChangeListener(new EditCarStockChangeListener(this));
        stockView.setOnClickListener(new EditCarSubmitListener(this));
        engineNumberEdit = (EditText) findViewById(R.id.editText_engine_number);

        licenseNumberEdit = (EditText) findViewById(R.id.editText_license_number);

        licenseTimeView = (SelView) findViewById(R.id.selView_license_time);

        deliveryTimeView = (SelView) findViewById(R.id.selView_delivery_time);

        putCarSwitch = (SwitchButton) findViewById(R.id.switchButton_put_car);

        holdingTitleText = (TextView) findViewById(R.id.text_title);
        // The index starts at zero, so index 0 shows the title "保有1".
        holdingTitleText.setText("保有" + (carIndex + 1));

        fillForm();
    }

    /**
     * 显示车架号为position处的发动机号
     *
     * @param position
     */
    void showEngineNumber(int position) {
        putCarSwitch.setEnabled(true);
        engineNumberEdit.setText(stockList.get(position).getEngineNumber());
    }


    private void showProgress(String text) {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.show(text);
    }

    /**
     * A null or empty result leaves the previous stockList and picker contents as they were and
     * only shows a toast.
     */
    void showStocks(List<Stock> stockList) {
        if (stockList != null && stockList.size() > 0) {
            this.stockList = stockList;
            stockView.setStocks(this.stockList);
        } else {
            ToastHelper.show(context, "暂无待售车辆", 1000);
        }
    }

    /**
     * Copies the car's current values into the form. It then fills the brand, model, config and
     * color pickers as a chain, each list filtered by the id chosen one step above it.
     */
    private void fillForm() {
        carUserEdit.setText(holdedCustomerCar.getHoldedCustomerCarEx().getCarUser());
        carUserPhoneEdit.setText(holdedCustomerCar.getHoldedCustomerCarEx().getCarUserPhone());
        priceEdit.setText(StringUtils.floatToPlainString(holdedCustomerCar.getHoldedCustomerCarEx().getTransactionPrice()));


        putCarSwitch.setChecked(holdedCustomerCar.getHoldedCustomerCarEx().isPutCar());
        // The switch can only be toggled once a stock is known: either the car already has one
        // (just below) or the user picks one later in showEngineNumber.
        putCarSwitch.setEnabled(false);
        if (holdedCustomerCar.getHoldedCustomerCarEx().getStock() != null) {
            putCarSwitch.setEnabled(true);
            stockView.setDefaultText(holdedCustomerCar.getHoldedCustomerCarEx().getStock().getVehicleFrameNumber());
            engineNumberEdit.setText(holdedCustomerCar.getHoldedCustomerCarEx().getStock().getEngineNumber());
        }


        licenseNumberEdit.setText(holdedCustomerCar.getHoldedCustomerCarEx().getLicenseNumber());

        ArrayList<String> brandList = new ArrayList<String>();
        //保存被选中元素位置
        int brandPos = 0;
        int modelPos = 0;

        // The ternary keeps the last brand whose id matches. If no brand matches, brandPos stays 0
        // and the first brand's models are listed, even though the picker is preset by the stored
        // name.
        for (int i = 0, len = UserSession.getStaticData().getCarBrands()
                .size(); i < len; i++) {
            CarBrand brand = UserSession.getStaticData().getCarBrands()
                    .get(i);
            brandList.add(brand.getName());
            brandPos = brand.getId() == holdedCustomerCar.getCustomerCar().getCarBrandId() ? i : brandPos;
        }

        //根据被选中元素展开其他Selview
        brandView.setItemsByValue(brandList, holdedCustomerCar.getCustomerCar().getCarBrandName());


        int carBrandId = UserSession.getStaticData().getCarBrands().get(brandPos).getId();
        ArrayList<String> modelList = new ArrayList<String>();
        // The name list and this.modelList are filled in the same loop, so list position i matches
        // picker index i.
        this.modelList.clear();

        for (CarModel carModel : UserSession.getStaticData().getCarModels()) {
            if (carModel.getCarBrandId() == carBrandId) {
                this.modelList.add(carModel);
                modelList.add(carModel.getName());
            }
        }
        modelView.setItemsByValue(modelList, holdedCustomerCar.getCustomerCar().getCarModelName());


        // This finds the stored model's position in the same way as the brand search. It falls
        // back to 0, so the brand found above needs at least one model for the get below to
        // succeed.
        for (int i = 0,len =  this.modelList.size(); i < len; i++) {
            modelPos = this.modelList.get(i).getId() == holdedCustomerCar.getCustomerCar().getCarModelId() ? i : modelPos;

        }

        int carModelId = this.modelList.get(modelPos).getId();
        ArrayList<String> configList = new ArrayList<String>();
        this.configList.clear();
        for (CarConfig carConfig : UserSession.getStaticData().getCarConfigs()) {
            if (carConfig.getCarModelId() == carModelId) {
                this.configList.add(carConfig);
                configList.add(carConfig.getName());
            }
        }
        configView.setItemsByValue(configList, holdedCustomerCar.getCustomerCar().getCarConfigName());


        // Colors are filtered by model and not by config, so they depend only on carModelId.
        ArrayList<String> colorList = new ArrayList<String>();
        this.colorList.clear();
        for (CarColor carColor : UserSession.getStaticData().getCarColors()) {
            if (carColor.getCarModelId() == carModelId) {
                this.colorList.add(carColor);
                colorList.add(carColor.getColor());
            }
        }
        // A car with no stored color gets the list without a preset choice.
        if(holdedCustomerCar.getCustomerCar().getColorOfCar() != null){
            colorSelView.setItemsByValue(colorList, holdedCustomerCar.getCustomerCar().getColorOfCar().getColor());
        }else{
            colorSelView.setDataArray(colorList);
        }


        // The brand-name list is reused for the payment and purpose pickers. Clearing it first
        // keeps earlier names out of the new list.
        brandList.clear();
        for (PaymentMethod paymentMethod : UserSession.getStaticData().getPaymentMethods()) {
            brandList.add(paymentMethod.getName());
        }
        paymentMethodView.setItemsByValue(brandList, holdedCustomerCar.getHoldedCustomerCarEx().getPaymentMethodName());


        brandList.clear();
        for (BuyCarPurpose buyCarPurpose : UserSession.getStaticData().getBuyCarPurpose()) {
            brandList.add(buyCarPurpose.getName());
        }
        purposeView.setItemsByValue(brandList, holdedCustomerCar.getHoldedCustomerCarEx().getPurposeName());


        licenseTimeView.setDefaultText(DateFormateUtil.formatDate(holdedCustomerCar.getHoldedCustomerCarEx().getLicenseRegistrationTime()));
        deliveryTimeView.setDefaultText(DateFormateUtil.formatDate(holdedCustomerCar.getHoldedCustomerCarEx().getDeliveryTime()));

    }

    /**
     * Refills the model picker for the chosen brand and then runs onModelSelected(0), so the
     * configs and colors follow the first model. For example, choosing a brand with models A and B
     * lists A and B, then loads A's configs and colors.
     */
    void onBrandSelected(int index) {
        int carBrandId = UserSession.getStaticData().getCarBrands().get(index).getId();

        ArrayList<String> modelList = new ArrayList<String>();
        this.modelList.clear();
        for (CarModel carModel : UserSession.getStaticData().getCarModels()) {
            if (carModel.getCarBrandId() == carBrandId) {
                this.modelList.add(carModel);
                modelList.add(carModel.getName());
            }
        }
        modelView.setDataArray(modelList);
        onModelSelected(0);
    }

    /**
     * Builds the stock search from the current selections and sends it; EditCarStockQueryCallback
     * receives the result. Each picker index is turned into an id through the matching list, and
     * the search asks only for cars in the "待售" state.
     */
    final void queryStock() {
        // A brand without models, or a model without configs or colors, has no stock to look up.
        if (modelList.isEmpty() || configList.isEmpty() || colorList.isEmpty()) {
            ToastHelper.show(context, "暂无待售车辆", 1000);
            return;
        }
        showProgress("正在获取库存信息...");
        RequestParams requestParams = new RequestParams();
        int carBrandId = UserSession.getStaticData().getCarBrands().get(brandView
                .getSelIndex()).getId();
        int carModelId = modelList.get(modelView.getSelIndex()).getId();
        int carConfigId = configList.get(configView.getSelIndex()).getId();
        int colorId = colorList.get(colorSelView.getSelIndex()).getId();
        requestParams.put("caId", UserSession.getCaId());
        requestParams.put("carBrandId", carBrandId);
        requestParams.put("carModelId", carModelId);
        requestParams.put("carConfigId", carConfigId);
        requestParams.put("colorId", colorId);
        requestParams.put("carState", "待售");
        requestParams.put("pageIndex", pageIndex);
        requestParams.put("pageSize", pageSize);

        ManagerRegistry.getInstance().getNetworkManager()
                .requestWithParams(ApiUrls.queryStocksUrl(), requestParams, new EditCarStockQueryCallback(this));
    }

    /**
     * If the brand has no models, index 0 is not below size 0 and nothing is refreshed. The config
     * and color lists then keep their old contents, and queryStock's emptiness check catches the
     * case through modelList.
     */
    final void onModelSelected(int index) {
        if (index < modelList.size()) {
            int carModelId = modelList.get(index).getId();
            ArrayList<String> configList = new ArrayList<String>();
            this.configList.clear();
            for (CarConfig carConfig : UserSession.getStaticData().getCarConfigs()) {
                if (carConfig.getCarModelId() == carModelId) {
                    this.configList.add(carConfig);
                    configList.add(carConfig.getName());
                }
            }
            configView.setDataArray(configList);


            ArrayList<String> colorList = new ArrayList<String>();
            this.colorList.clear();
            for (CarColor carColor : UserSession.getStaticData().getCarColors()) {
                if (carColor.getCarModelId() == carModelId) {
                    this.colorList.add(carColor);
                    colorList.add(carColor.getColor());
                }
            }
            colorSelView.setDataArray(colorList);
        }
    }

    /**
     * Writes every form value back into the car object received in the intent, changing it in
     * place, and returns its Gson JSON. Any exception gives null instead, for example when the
     * price field is empty and Float.valueOf throws NumberFormatException, or when a picker index
     * is outside its list.
     */
    private String buildCarJson() {
        String customerJson = null;
        try {
            Gson gson = new Gson();

            CustomerCar customerCar = holdedCustomerCar.getCustomerCar();

            customerCar.setCarBrandId(UserSession.getStaticData().getCarBrands().get(brandView.getSelIndex()).getId());
            customerCar.setCarBrandName(brandView.getSelValue());
            customerCar.setCarConfigId(configList.get(configView.getSelIndex()).getId());
            customerCar.setCarConfigName(configView.getSelValue());
            customerCar.setCarModelId(modelList.get(modelView.getSelIndex()).getId());
            customerCar.setCarModelName(modelView.getSelValue());
            customerCar.setCustomerId(customerId);
            CarColor carColor = colorList.get(colorSelView.getSelIndex());
            customerCar.setColorId(carColor.getId());
            customerCar.setColorOfCar(carColor);


            HoldedCustomerCarEx holdedCustomerCarEx = holdedCustomerCar.getHoldedCustomerCarEx();
            holdedCustomerCarEx.setCarUser(getTrimmedText(carUserEdit));
            holdedCustomerCarEx.setCarUserPhone(getTrimmedText(carUserPhoneEdit));
            holdedCustomerCarEx.setPurposeId(UserSession.getStaticData().getBuyCarPurpose().get(purposeView.getSelIndex()).getId());
            holdedCustomerCarEx.setPurposeName(purposeView.getSelValue());
            holdedCustomerCarEx.setPaymentMethodId(UserSession.getStaticData().getPaymentMethods().get(paymentMethodView.getSelIndex()).getId());
            holdedCustomerCarEx.setPaymentMethodName(paymentMethodView.getSelValue());

            holdedCustomerCarEx.setTransactionPrice(Float
                    .valueOf(getTrimmedText(priceEdit)));
            holdedCustomerCarEx.setLicenseNumber(getTrimmedText(licenseNumberEdit));
            holdedCustomerCarEx.setLicenseRegistrationTime(DateFormateUtil.parseDate(licenseTimeView.getSelValue()));
            holdedCustomerCarEx.setDeliveryTime(DateFormateUtil.parseDate(deliveryTimeView.getSelValue()));
            holdedCustomerCarEx.setPutCar(putCarSwitch.isChecked());
            // If no stock was picked in this session, the car keeps the stock id it already had.
            Stock stock = stockView.getSelStock();
            if (stock != null) {
                holdedCustomerCarEx.setStockId(stock.getId());
            }

            holdedCustomerCar.setCustomerCar(customerCar);
            holdedCustomerCar.setHoldedCustomerCarEx(holdedCustomerCarEx);
            customerJson = gson.toJson(holdedCustomerCar);

        } catch (Exception e) {
            //internal error
        }
        return customerJson;
    }

    /**
     * Builds the JSON and, if that succeeds, shows the progress dialog and inserts the JSON into
     * the modify URL template with String.format. EditCarSaveCallback handles the reply.
     */
    private void submit() {
        String carJson = buildCarJson();
        if (carJson == null) {
            ToastHelper.show(this, "您输入的信息有误，请仔细核对！", 1000);
        } else {
            showProgress("正在修改");

            String url = String.format(ApiUrls.modifyHoldedCustomerCarUrl(), carJson);

            ManagerRegistry.getInstance().getNetworkManager().requestJson(url, new EditCarSaveCallback(this));
        }
    }

    /**
     * If no dialog exists, one is created first so that dismiss always has a target. Clearing the
     * field afterwards makes the next showProgress build a new dialog.
     */
    final void dismissProgress() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.dismiss();
        progressDialog = null;
    }

    @Override
    public void onPausePage() {

    }

    @Override
    public void onCreatePage(Bundle bundle) {
        setContentView(R.layout.ui_holded_car);
        // The layout must be set before initViews, because initViews looks up every view with
        // findViewById.
        initViews();
    }

    @Override
    public void onResumePage() {

    }

    @Override
    public boolean onMessage(Message msg) {
        return false;
    }

    @Override
    public void onDestroyPage() {


    }

    @Override
    public void onClick(View v) {
        // The left header button closes the page without saving, and the right one saves.
        switch (v.getId()) {
            case R.id.button_left:
                finish();
                break;

            case R.id.button_right:
                submit();
                break;
        }
    }

}
