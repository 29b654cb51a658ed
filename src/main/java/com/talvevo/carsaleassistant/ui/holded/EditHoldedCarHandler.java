/*
 * Finishes the edit activity once the save callback posts message 1001. A parsed car goes back to
 * the caller under the "car" extra with RESULT_OK. If parsing yielded null, the activity still
 * finishes but sets no result, and other message codes are ignored.
 */
package com.talvevo.carsaleassistant.ui.holded;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talvevo.carsaleassistant.ui.widget.ToastHelper;

class EditHoldedCarHandler extends Handler {

    final EditHoldedCarActivity activity;

    EditHoldedCarHandler(EditHoldedCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                if (activity.holdedCustomerCar != null) {
                    ToastHelper.show(activity, "修改车型成功", 1000);
                    Intent intent = new Intent();
                    intent.putExtra("car", activity.holdedCustomerCar);
                    activity.setResult(Activity.RESULT_OK, intent);
                }
                activity.finish();
                break;
        }
        super.handleMessage(msg);
    }
}
