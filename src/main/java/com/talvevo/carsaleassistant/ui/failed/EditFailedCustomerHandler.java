/*
 * On message 1001 from the save callback, confirms the edit and posts a 1002 message carrying the
 * updated customer through the activity. It then returns that customer as an OK result and closes
 * the activity.
 */
package com.talvevo.carsaleassistant.ui.failed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talvevo.carsaleassistant.ui.widget.ToastHelper;

class EditFailedCustomerHandler extends Handler {
    final EditFaliedCustomerActivity activity;

    EditFailedCustomerHandler(EditFaliedCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                // With no customer, nothing is posted or returned and the activity still finishes,
                // so the caller gets a canceled result.
                if (this.activity.failedCustomer != null) {
                    ToastHelper.show(this.activity.context, "修改客户信息成功", 1000);
                    // Message.obtain takes a message from the platform pool; the customer travels
                    // in obj.
                    Message refresh = Message.obtain();
                    refresh.what = 1002;
                    refresh.obj = this.activity.failedCustomer;
                    this.activity.postMessage(refresh);
                    Intent intent = new Intent();
                    intent.putExtra("customer", this.activity.failedCustomer);
                    // The edited customer is returned under "customer".
                    this.activity.setResult(Activity.RESULT_OK, intent);
                }
                this.activity.finish();
                break;
        }
        super.handleMessage(msg);
    }
}
