/*
 * Handler tied to an EditFailedCustomerFragment; every message it receives is forwarded unchanged
 * to the base Handler.
 */
package com.talvevo.carsaleassistant.ui.failed;

import android.os.Handler;
import android.os.Message;

class EditFailedCustomerFragmentHandler extends Handler {
    final EditFailedCustomerFragment fragment;

    EditFailedCustomerFragmentHandler(
            EditFailedCustomerFragment editFailedCustomerFragment) {
        this.fragment = editFailedCustomerFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
