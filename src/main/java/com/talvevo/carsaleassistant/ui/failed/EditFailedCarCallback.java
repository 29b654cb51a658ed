/*
 * Completes the save-car request for EditFailedCarActivity. An error hides the loading indicator
 * and shows the message. Success posts message 1001 to the activity's handler, which returns the
 * car and finishes the screen.
 */
package com.talvevo.carsaleassistant.ui.failed;

import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;

class EditFailedCarCallback implements StringCallback {
    final EditFailedCarActivity activity;

    EditFailedCarCallback(EditFailedCarActivity editFailedCarActivity) {
        this.activity = editFailedCarActivity;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        this.activity.dismissLoading();
        ToastHelper.show(this.activity, errorMessage, 1000);
    }

    @Override
    public void onResult(String json) {
        this.activity.handler.sendEmptyMessage(1001);
        this.activity.dismissLoading();
    }
}
