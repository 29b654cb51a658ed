/*
 * Receives the reply to an add-car request for AddFailedCarActivity. An error hides the loading
 * dialog and toasts the server message. A result is parsed into the activity's car, and message
 * 1001 is posted to its handler, which returns the car to the caller and closes the page.
 */
package com.talvevo.carsaleassistant.ui.failed;

import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.domain.customer.FailedCustomerCar;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;
import com.google.gson.Gson;

/**
 * 新增车型请求回调
 */
class AddFailedCarCallback implements StringCallback{
    AddFailedCarActivity activity;

    AddFailedCarCallback(AddFailedCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        activity.dismissLoading();
        ToastHelper.show(activity, message, 1000);
    }

    @Override
    public void onResult(String body) {
        // The stored car, with the server's ids, goes back to the tab.
        activity.car = new Gson().fromJson(body, FailedCustomerCar.class);
        activity.handler.sendEmptyMessage(1001);
        activity.dismissLoading();
    }
}
