/*
 * Handles the reply to saving a held car from the activity: both paths first close the activity's
 * adding dialog, an error shows the server message as a toast, and a result is parsed into the
 * activity's car.
 */
package com.talvevo.carsaleassistant.ui.holded;

import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.domain.customer.HoldedCustomerCar;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;
import com.google.gson.Gson;

class AddCarSaveCallback implements StringCallback {

    final AddHoldedCarActivity activity;

    AddCarSaveCallback(AddHoldedCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int requestCode, String message) {
        this.activity.addingDialog.dismiss();
        ToastHelper.show(this.activity, message, 1000);
    }

    @Override
    public void onResult(String result) {
        this.activity.addingDialog.dismiss();
        // The stored car, with the server's ids and stock, goes back to the tab.
        this.activity.holdedCustomerCar = new Gson().fromJson(result, HoldedCustomerCar.class);
        // Posted only after the field is set, so the handler reads the parsed car rather than an
        // older one.
        this.activity.handler.sendEmptyMessage(1001);
    }
}
