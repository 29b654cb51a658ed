/*
 * Handler bound to a CustomerDetailFragment that passes every message unchanged to the base
 * Handler implementation.
 */
package com.talvevo.carsaleassistant.ui.failed;

import android.os.Handler;
import android.os.Message;

class CustomerDetailHandler extends Handler {
    final CustomerDetailFragment fragment;

    CustomerDetailHandler(CustomerDetailFragment customerDetailFragment) {
        this.fragment = customerDetailFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
