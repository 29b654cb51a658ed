/*
 * Builds and reads the form that records a customer's car as held, together with a matching stock.
 * Selections are index-based: the brand index reads the session's brand list, while the model,
 * config and color indexes read carModels, carConfigs and carColors, which loadModels and
 * loadConfigs rebuild in step with their selectors. Brand and model changes arrive through the
 * listener classes, a stock query fills the stock selector through AddCarStockQueryCallback, and
 * getCustomerJson copies every selection into the held car and serializes it. The host must be
 * TranslateToHoldedActivity, whose intent supplies the customer and an optional car.
 */
package com.talvevo.carsaleassistant.ui.holded;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.api.ApiUrls;
import com.talvevo.carsaleassistant.application.ManagerRegistry;
import com.talvevo.carsaleassistant.domain.Stock;
import com.talvevo.carsaleassistant.domain.customer.CustomerCar;
import com.talvevo.carsaleassistant.domain.customer.HoldedCustomer;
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
import com.talvevo.carsaleassistant.ui.add.CustomerFormProvider;
import com.talvevo.carsaleassistant.ui.base.BaseFragment;
import com.talvevo.carsaleassistant.ui.intentioned.TranslateToHoldedActivity;
import com.talvevo.carsaleassistant.ui.widget.LoadingDialog;
import com.talvevo.carsaleassistant.ui.widget.SelView;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;
import com.talvevo.carsaleassistant.ui.widget.switchbutton.SwitchButton;
import com.talvevo.carsaleassistant.utils.DateFormateUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AddHoldedCarFragment extends BaseFragment implements View.OnClickListener, CustomerFormProvider {

    private LoadingDialog loadingDialog;
    /**
     * Models of the selected brand, in selector order: modelSelector position i maps to element i
     * here.
     */
    private List<CarModel> carModels = new ArrayList<>();
    /**
     * Configs of the selected model, aligned with configSelector positions.
     */
    private List<CarConfig> carConfigs = new ArrayList<>();
    /**
     * Colors of the selected model, aligned with colorSelector positions; they depend on the model
     * only, not on the config.
     */
    private List<CarColor> carColors = new ArrayList<>();
    /**
     * Last non-empty stock list shown; onStockSelected indexes into it, so it must match the stock
     * selector's entries.
     */
    private List<Stock> stocks = new ArrayList<>();

    /**
     * Created in initData only when the intent has a customerid; otherwise it stays null.
     */
    private HoldedCustomerCar holdedCustomerCar;
    private String customerId;

    private View rootView;
    private EditText customerNameInput;
    private EditText customerPhoneInput;
    private SelView purposeSelector;
    private SelView paymentMethodSelector;
    private SelView brandSelector;
    private SelView modelSelector;
    private SelView configSelector;
    private SelView colorSelector;
    private EditText priceInput;
    private StocksSelView stocksSelector;
    private EditText engineNumberInput;
    private EditText licenseNumberInput;
    private SelView registrationTimeSelector;
    private SelView deliveryTimeSelector;
    private SwitchButton putCarSwitch;

    /**
     * queryStocks sends these fixed values, so every query asks for page 1 with a size of 10.
     */
    private final int pageSize = 10;
    private final int pageIndex = 1;

    /**
     * Binds the widgets from rootView and hooks brand, model and stock changes. It must run after
     * inflation, and initData, called at the end, relies on every field set here.
     */
    private void initViews() {
        customerNameInput = (EditText) rootView.findViewById(R.id.customerName);
        customerPhoneInput = (EditText) rootView.findViewById(R.id.customerPhone);
        purposeSelector = (SelView) rootView.findViewById(R.id.buyCarPurpose);
        paymentMethodSelector = (SelView) rootView.findViewById(R.id.paymentMethod);
        brandSelector = (SelView) rootView.findViewById(R.id.carBrand);
        brandSelector.setOnDataChangeListener(new AddCarBrandChangeListener(this));
        modelSelector = (SelView) rootView.findViewById(R.id.carModel);
        modelSelector.setOnDataChangeListener(new AddCarModelChangeListener(this));
        configSelector = (SelView) rootView.findViewById(R.id.carConfig);
        colorSelector = (SelView) rootView.findViewById(R.id.colorOfCar);
        priceInput = (EditText) rootView.findViewById(R.id.transactionPrice);
        stocksSelector = (StocksSelView) rootView.findViewById(R.id.stocks);
        stocksSelector.setOnDataChangeListener(new AddCarStockChangeListener(this));
        stocksSelector.setOnClickListener(new AddCarStockClickListener(this));
        engineNumberInput = (EditText) rootView.findViewById(R.id.engineNumber);
        licenseNumberInput = (EditText) rootView.findViewById(R.id.licenseNumber);
        registrationTimeSelector = (SelView) rootView.findViewById(R.id.licenseRegistrationTime);
        deliveryTimeSelector = (SelView) rootView.findViewById(R.id.deliveryTime);
        putCarSwitch = (SwitchButton) rootView.findViewById(R.id.putCar);
        // Stays disabled until a stock is picked in onStockSelected.
        putCarSwitch.setEnabled(false);
        initData();
    }

    /**
     * Fills the selectors from the host intent and the session's static data. With a passed car,
     * each selector is set to the car's stored name, and the model, config and color lists are
     * rebuilt from the car's brand and model ids. Without one, the brands are listed and
     * loadModels(0) cascades from the first brand.
     */
    private void initData() {
        Intent intent = ((TranslateToHoldedActivity) hostActivity).getIntent();
        boolean existed = false;
        // Without a customerid extra, existed stays false and holdedCustomerCar stays null, so
        // getCustomerJson later returns null from its catch.
        if (intent.hasExtra("customerid")) {
            customerId = intent.getStringExtra("customerid");
            holdedCustomerCar = new HoldedCustomerCar();
            if (intent.hasExtra("customerCar")) {
                holdedCustomerCar.setCustomerCar((CustomerCar) intent.getSerializableExtra("customerCar"));
                // existed decides whether the selectors are prefilled from the passed car or start
                // at their first entries.
                existed = true;
            } else {
                holdedCustomerCar.setCustomerCar(new CustomerCar());
                existed = false;
            }
            holdedCustomerCar.setHoldedCustomerCarEx(new HoldedCustomerCarEx());
        }

        if (intent.hasExtra("customer")) {
            HoldedCustomer holdedCustomer = (HoldedCustomer) intent.getSerializableExtra("customer");
            customerNameInput.setText(holdedCustomer.getCustomer().getName());
            customerPhoneInput.setText(holdedCustomer.getCustomer().getCellphone());
        }
        ArrayList<String> list = new ArrayList<>();
        if (!existed) {
            for (CarBrand b : UserSession.getStaticData().getCarBrands()) {
                list.add(b.getName());
            }
            brandSelector.setDataArray(list);
            loadModels(0);
        } else {
            // index stays 0 when no brand id matches, and with duplicate ids the last match wins,
            // e.g. brands [A id 3, B id 7] and car brand id 7 give index 1.
            int index = 0;
            for (int i = 0; i < UserSession.getStaticData().getCarBrands().size(); i++) {
                CarBrand b = UserSession.getStaticData().getCarBrands().get(i);
                list.add(b.getName());
                if (b.getId() == holdedCustomerCar.getCustomerCar().getCarBrandId()) {
                    index = i;
                }
            }
            // The selector is chosen by stored name, while the model list below uses the brand
            // found by id.
            brandSelector.setItemsByValue(list, holdedCustomerCar.getCustomerCar().getCarBrandName());
            int brandid = UserSession.getStaticData().getCarBrands().get(index).getId();

            ArrayList<String> listTemp = new ArrayList<>();
            carModels.clear();
            for (CarModel c : UserSession.getStaticData().getCarModels()) {
                if (c.getCarBrandId() == brandid) {
                    carModels.add(c);
                    listTemp.add(c.getName());
                }
            }
            modelSelector.setItemsByValue(listTemp, holdedCustomerCar.getCustomerCar().getCarModelName());
            index = 0;
            // The same lookup for the model: the last id match wins, and index stays 0 if none
            // matches.
            for (int i = 0; i < carModels.size(); i++) {
                CarModel c = carModels.get(i);
                if (c.getId() == holdedCustomerCar.getCustomerCar().getCarModelId()) {
                    index = i;
                }
            }
            int modelId = carModels.get(index).getId();
            listTemp = new ArrayList<>();
            carConfigs.clear();
            for (CarConfig c : UserSession.getStaticData().getCarConfigs()) {
                if (c.getCarModelId() == modelId) {
                    carConfigs.add(c);
                    listTemp.add(c.getName());
                }
            }

            configSelector.setItemsByValue(listTemp, holdedCustomerCar.getCustomerCar().getCarConfigName());
            listTemp = new ArrayList<>();
            carColors.clear();
            for (CarColor c : UserSession.getStaticData().getCarColors()) {
                if (c.getCarModelId() == modelId) {
                    carColors.add(c);
                    listTemp.add(c.getColor());
                }
            }
            // A car without a stored color gets the model's colors listed with none chosen by
            // value.
            if (holdedCustomerCar.getCustomerCar().getColorOfCar() != null) {
                colorSelector.setItemsByValue(listTemp, holdedCustomerCar.getCustomerCar().getColorOfCar().getColor());
            } else {
                colorSelector.setDataArray(listTemp);
            }
        }
        // The brand-name list is reused, and cleared before each static list is added.
        list.clear();
        for (PaymentMethod p : UserSession.getStaticData().getPaymentMethods()) {
            list.add(p.getName());
        }
        paymentMethodSelector.setDataArray(list);
        list.clear();
        for (BuyCarPurpose m : UserSession.getStaticData().getBuyCarPurpose()) {
            list.add(m.getName());
        }
        purposeSelector.setDataArray(list);
        // Both date selectors start with today's date in the DD pattern.
        registrationTimeSelector.setDefaultText(DateFormateUtil.formatNow(DateFormateUtil.DateFormater.DD.getValue()));
        deliveryTimeSelector.setDefaultText(DateFormateUtil.formatNow(DateFormateUtil.DateFormater.DD.getValue()));
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Sends the selected brand, model, config and color ids, the session's caId and the on-sale
     * state to the stock query. The reply reaches showStocks through AddCarStockQueryCallback.
     */
    final void queryStocks() {
        // A brand without models, or a model without configs or colors, has no stock to look up.
        if (carModels.isEmpty() || carConfigs.isEmpty() || carColors.isEmpty()) {
            ToastHelper.show(hostActivity, "暂无待售车辆", 1000);
            return;
        }
        // AddCarStockQueryCallback closes this dialog on both error and result.
        showLoading("正在获取库存信息...");
        RequestParams params = new RequestParams();
        // Each id is read from the list aligned with its selector, e.g. modelSelector index 2
        // reads carModels.get(2).
        int selBrandId = UserSession.getStaticData().getCarBrands().get(brandSelector.getSelIndex()).getId();
        int selModelId = carModels.get(modelSelector.getSelIndex()).getId();
        int selConfigId = carConfigs.get(configSelector.getSelIndex()).getId();
        int selColorId = carColors.get(colorSelector.getSelIndex()).getId();

        params.put("caId", UserSession.getCaId());
        params.put("carBrandId", selBrandId);
        params.put("carModelId", selModelId);
        params.put("carConfigId", selConfigId);
        params.put("colorId", selColorId);
        params.put("carState", "待售");
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        ManagerRegistry.getInstance().getNetworkManager().requestWithParams(ApiUrls.queryStocksUrl(), params, new AddCarStockQueryCallback(this));
    }


    /**
     * Copies every selection and input into holdedCustomerCar and serializes it with Gson. Any
     * failure while reading ends in the catch and returns null, e.g. a missing held car, an empty
     * selector list or a non-numeric price. Setters that ran before the failure keep their values.
     */
    private String buildCustomerJson() {
        String result = null;
        try {
            Gson gson = new Gson();
            CustomerCar customerCar = holdedCustomerCar.getCustomerCar();
            customerCar.setCarBrandId(UserSession.getStaticData().getCarBrands().get(brandSelector.getSelIndex()).getId());
            customerCar.setCarBrandName(brandSelector.getSelValue());
            customerCar.setCarConfigId(carConfigs.get(configSelector.getSelIndex()).getId());
            customerCar.setCarConfigName(configSelector.getSelValue());
            customerCar.setCarModelId(carModels.get(modelSelector.getSelIndex()).getId());
            customerCar.setCarModelName(modelSelector.getSelValue());
            customerCar.setCustomerId(customerId);
            CarColor color = carColors.get(colorSelector.getSelIndex());
            customerCar.setColorId(color.getId());
            customerCar.setColorOfCar(color);

            HoldedCustomerCarEx holdedCustomerCarEx = holdedCustomerCar.getHoldedCustomerCarEx();
            holdedCustomerCarEx.setCarUser(readText(customerNameInput));
            holdedCustomerCarEx.setCarUserPhone(readText(customerPhoneInput));
            holdedCustomerCarEx.setPurposeId(UserSession.getStaticData().getBuyCarPurpose().get(purposeSelector.getSelIndex()).getId());
            holdedCustomerCarEx.setPurposeName(purposeSelector.getSelValue());
            holdedCustomerCarEx.setPaymentMethodId(UserSession.getStaticData().getPaymentMethods().get(paymentMethodSelector.getSelIndex()).getId());
            holdedCustomerCarEx.setPaymentMethodName(paymentMethodSelector.getSelValue());
            // A price such as "abc" makes Float.valueOf throw, which sends control to the catch.
            holdedCustomerCarEx.setTransactionPrice(Float.valueOf(readText(priceInput)));
            holdedCustomerCarEx.setLicenseNumber(readText(licenseNumberInput));
            holdedCustomerCarEx.setLicenseRegistrationTime(DateFormateUtil.parseDate(registrationTimeSelector.getSelValue()));
            holdedCustomerCarEx.setDeliveryTime(DateFormateUtil.parseDate(deliveryTimeSelector.getSelValue()));
            holdedCustomerCarEx.setPutCar(putCarSwitch.isChecked());
            // Without a picked stock, the stock id keeps whatever value it had.
            Stock stock = stocksSelector.getSelStock();
            if (stock != null) {
                holdedCustomerCarEx.setStockId(stock.getId());
            }
            holdedCustomerCar.setCustomerCar(customerCar);
            holdedCustomerCar.setHoldedCustomerCarEx(holdedCustomerCarEx);
            result = gson.toJson(holdedCustomerCar);
        } catch (Exception e) {
            // an incomplete or invalid form yields null
        }
        return result;
    }

    @Override
    public void onPageResume() {

    }

    @Override
    public void onPagePause() {

    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public void onPageDestroy() {

    }

    /**
     * Rebuilds the JSON on every call, so the result follows the form as it is now.
     */
    @Override
    public String getCustomerJson() {
        return buildCustomerJson();
    }

    @Override
    public boolean isFormValid() {
        return true;
    }

    /**
     * Inflates and initializes the form only once and reuses rootView afterwards. The view is
     * detached from any earlier parent because Android lets a view have only one parent when it is
     * returned again.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_addcar, container, false);
            initViews();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {

    }

    /**
     * Does nothing if no query ever created the dialog.
     */
    final void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private String readText(EditText view) {
        return view.getText().toString().trim();
    }

    /**
     * index must be a position in stocks, the list last passed to showStocks.
     */
    void onStockSelected(int index) {
        putCarSwitch.setEnabled(true);
        engineNumberInput.setText(stocks.get(index).getEngineNumber());
    }

    /**
     * Creates the dialog lazily and reuses it for later queries.
     */
    private void showLoading(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.show(msg);
    }

    /**
     * A null or empty list keeps the earlier stocks and selector entries and only shows a toast.
     */
    void showStocks(List<Stock> list) {
        if (list == null || list.size() <= 0) {
            ToastHelper.show(hostActivity, "暂无待售车辆", 1000);
        } else {
            stocks = list;
            stocksSelector.setStocks(stocks);
        }
    }

    /**
     * Keeps the session's models whose brand id equals that of the brand at index, e.g. brand
     * index 1 with id 7 keeps only models of brand 7. It then loads configs and colors for the
     * first model.
     */
    void loadModels(int index) {
        int brandid = UserSession.getStaticData().getCarBrands().get(index).getId();

        ArrayList<String> listTemp = new ArrayList<>();
        carModels.clear();
        for (CarModel c : UserSession.getStaticData().getCarModels()) {
            if (c.getCarBrandId() == brandid) {
                carModels.add(c);
                listTemp.add(c.getName());
            }
        }

        // carModels is filled before the selector is set, so both hold the models in the same
        // order.
        modelSelector.setDataArray(listTemp);
        loadConfigs(0);
    }

    /**
     * An index outside carModels leaves configs and colors as they were, e.g. loadConfigs(0) after
     * a brand with no models.
     */
    void loadConfigs(int modelIndex) {
        if (modelIndex < carModels.size()) {
            int modelId = carModels.get(modelIndex).getId();

            ArrayList<String> listTemp = new ArrayList<>();
            carConfigs.clear();
            for (CarConfig c : UserSession.getStaticData().getCarConfigs()) {
                if (c.getCarModelId() == modelId) {
                    carConfigs.add(c);
                    listTemp.add(c.getName());
                }
            }

            configSelector.setDataArray(listTemp);
            listTemp = new ArrayList<>();
            carColors.clear();
            for (CarColor c : UserSession.getStaticData().getCarColors()) {
                if (c.getCarModelId() == modelId) {
                    carColors.add(c);
                    listTemp.add(c.getColor());
                }
            }
            colorSelector.setDataArray(listTemp);
        }
    }
}
