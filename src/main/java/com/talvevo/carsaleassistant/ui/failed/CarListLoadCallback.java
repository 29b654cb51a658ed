/*
 * Receives the car-list response and hides the loading view on both success and error. On success
 * it parses the JSON array into the fragment's cars list and installs a new adapter.
 */
package com.talvevo.carsaleassistant.ui.failed;

import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;
import com.google.gson.Gson;

import java.lang.reflect.Type;

class CarListLoadCallback implements StringCallback {
    final FailedCustomerCarListFragment fragment;

    CarListLoadCallback(FailedCustomerCarListFragment failedCustomerCarListFragment) {
        this.fragment = failedCustomerCarListFragment;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        this.fragment.loadingView.hide();
        ToastHelper.show(this.fragment.hostActivity, errorMessage, 1000);
    }

    @Override
    public void onResult(String json) {
	    this.fragment.loadingView.hide();
        Gson gson = new Gson();
        Type type = new CarListTypeToken(this).getType();

        // Replaces the fragment's list outright; Gson yields null for a null or empty body, which
        // the check below allows for.
        this.fragment.cars = gson.fromJson(json, type);

        // An empty result leaves the list with no adapter; addCarToList creates one when the first
        // car is added.
        if (this.fragment.cars != null && this.fragment.cars.size() > 0) {
	        this.fragment.adapter = new FailedCustomerCarAdapter(this.fragment);
	        this.fragment.listView.setAdapter(this.fragment.adapter);
        }
    }
}
