/*
 * Handles the activity's save-success message 1001 on the handler's thread by returning the edited
 * car as an OK result and then closing the activity.
 */
package com.talvevo.carsaleassistant.ui.failed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talvevo.carsaleassistant.ui.widget.ToastHelper;

class EditFailedCarHandler extends Handler {
    final EditFailedCarActivity activity;

    EditFailedCarHandler(EditFailedCarActivity editFailedCarActivity) {
        this.activity = editFailedCarActivity;
    }

    @Override
    public void handleMessage(Message msg) {
    	switch (msg.what) {
        case 1001:
            // When car is null no result is set, so the caller gets the default canceled result
            // with no data and its list stays unchanged.
            if (this.activity.car != null) {
                ToastHelper.show(this.activity, "修改车型成功", 1000);
                Intent intent = new Intent();
                intent.putExtra("car", this.activity.car);
                // The edited car goes back under "car", which FailedCustomerCarListFragment
                // reads for request 1004.
                this.activity.setResult(Activity.RESULT_OK, intent);
            }
            // finish runs in both branches, so the screen closes even without a car.
            this.activity.finish();
            break;
        default:
            break;
    }
        super.handleMessage(msg);
    }
}
