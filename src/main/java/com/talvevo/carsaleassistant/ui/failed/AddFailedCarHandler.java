package com.talvevo.carsaleassistant.ui.failed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talvevo.carsaleassistant.ui.widget.ToastHelper;

/**
 * 添加车型结果处理
 */
class AddFailedCarHandler extends Handler {
    AddFailedCarActivity activity;
    AddFailedCarHandler(AddFailedCarActivity activity) {
        this.activity = activity;
    }

    /**
     * 1001 is sent by AddFailedCarCallback on success. The added car is returned with RESULT_OK
     * only when activity.car is set, and the screen closes either way.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                //新增成功
                if (activity.car != null) {
                    ToastHelper.show(activity, "新增车型成功", 1000);
                    Intent intent = new Intent();
                    intent.putExtra("car", activity.car);
                    activity.setResult(Activity.RESULT_OK, intent);
                }
                activity.finish();
                break;
        }
        super.handleMessage(msg);
    }
}
