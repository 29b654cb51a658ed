/*
 * Turns the failed-car tab's form into JSON. The fragment inflates its layout once and reads the
 * customer id from the host activity's intent. Each call to getCustomerJson builds a new
 * FailedCustomerCar from the brand, model, config and price fields. isFormValid always accepts, so
 * a bad price shows up only as a null JSON.
 */
package com.talvevo.carsaleassistant.ui.failed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.domain.customer.FailedCustomerCar;
import com.talvevo.carsaleassistant.ui.add.CustomerFormProvider;
import com.talvevo.carsaleassistant.ui.base.BaseFragment;
import com.google.gson.Gson;

public class FailedCarFragment extends BaseFragment implements View.OnClickListener, CustomerFormProvider {

    private EditText brandEdit, modelEdit, configEdit, priceEdit;

    private View rootView;

    private FailedCustomerCar failedCar;

    //客户id
    private String customerId;

    private void initViews() {
        //获取客户id
        customerId = ((Activity) hostActivity).getIntent().getStringExtra("customerid");
        brandEdit = (EditText)rootView.findViewById(R.id.sel_carBrand);
        modelEdit = (EditText)rootView.findViewById(R.id.sel_carModel);

        configEdit = (EditText)rootView.findViewById(R.id.sel_carConfig);

        priceEdit = (EditText)rootView.findViewById(R.id.bugprice);
    }


    /**
     * A fresh car is built on every call, so nothing from an earlier call carries over. An empty
     * price becomes 0. A price that Float.parseFloat rejects, such as "12a", throws, and the
     * method returns null.
     */
    private String buildCarJson() {
        String json = null;
        try {
            Gson gson = new Gson();
            failedCar = new FailedCustomerCar();
            // Brand, model and config are taken untrimmed, while the price is trimmed before
            // parsing.
            failedCar.setCarBrandName(brandEdit.getText().toString());
            failedCar.setCarConfigName(configEdit.getText().toString());
            failedCar.setCarModelName(modelEdit.getText().toString());
            String price = priceEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(price)) {
                failedCar.setBuyPrice(Float.parseFloat(price));
            } else {
                failedCar.setBuyPrice(0);
            }
            failedCar.setCustomerId(customerId);
            json = gson.toJson(failedCar);
        } catch (Exception e) {

        }
        return json;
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

    @Override
    public String getCustomerJson() {
        return buildCarJson();
    }

    @Override
    public boolean isFormValid() {
        return true;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and bound only once, and later calls reuse it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_add_failed_car, container, false);
            initViews();
        }
        // A reused view may still be attached to an earlier container. Android throws when a view
        // with a parent is added again, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {

    }


}
