/*
 * Completes the save-customer request for EditFaliedCustomerActivity. An error hides loading and
 * shows the server message. Success shows a confirmation and posts 1001, so the activity's handler
 * returns the customer and finishes.
 */
package com.talvevo.carsaleassistant.ui.failed;

import com.talvevo.carsaleassistant.api.StringCallback;
import com.talvevo.carsaleassistant.ui.widget.ToastHelper;

class EditFailedCustomerCallback implements StringCallback {
    final EditFaliedCustomerActivity activity;

    EditFailedCustomerCallback(EditFaliedCustomerActivity editFaliedCustomerActivity) {
        this.activity = editFaliedCustomerActivity;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        this.activity.hideLoading();
        ToastHelper.show(this.activity, errorMessage, 1000);
    }

    @Override
    public void onResult(String json) {
        ToastHelper.show(this.activity, "修改客户成功", 1000);
        this.activity.handler.sendEmptyMessage(1001);
        this.activity.hideLoading();
    }
}
