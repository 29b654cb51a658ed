/*
 * Handles the reply to saving an edited held car: an error closes the progress and shows the
 * server message, while a result is parsed into the activity's car before message 1001 is posted.
 */
package com.talvevo.carsaleassistant.ui.holded;

import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.domain.customer.HoldedCustomerCar;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;
import com.google.gson.Gson;

class EditCarSaveCallback implements StringCallback {

    final EditHoldedCarActivity activity;

    EditCarSaveCallback(EditHoldedCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int requestCode, String message) {
        this.activity.dismissProgress();
        ToastHelper.show(this.activity, message, 1000);
    }

    @Override
    public void onResult(String result) {
        // The stored car, with its stock, goes back to the tab.
        this.activity.holdedCustomerCar = new Gson().fromJson(result, HoldedCustomerCar.class);
        // EditHoldedCarHandler handles this message later, on its queue, so the progress is closed
        // here before the activity finishes.
        this.activity.handler.sendEmptyMessage(1001);
        this.activity.dismissProgress();
    }
}
