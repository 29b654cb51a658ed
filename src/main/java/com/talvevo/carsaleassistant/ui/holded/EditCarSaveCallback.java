package com.talvevo.carsaleassistant.ui.holded;

import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;

class EditCarSaveCallback implements StringCallback {

    final EditHoldedCarActivity activity;

    EditCarSaveCallback(EditHoldedCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int requestCode, String message) {
        // On failure the screen stays open and shows the server message.
        this.activity.dismissProgress();
        ToastHelper.show(this.activity, message, 1000);
    }

    @Override
    public void onResult(String result) {
        // 1001 is the code EditHoldedCarHandler treats as a successful save. It returns the car
        // and finishes the screen.
        this.activity.handler.sendEmptyMessage(1001);
        this.activity.dismissProgress();
    }
}
