/*
 * Holds the three text views of one list row, so FailedCustomerAdapter can rebind a recycled row
 * without looking them up again.
 */
package com.talvevo.carsaleassistant.ui.failed;

import android.widget.TextView;

class ViewHolder {
    final FailedCustomerListActivity activity;

    ViewHolder(FailedCustomerListActivity activity) {
        this.activity = activity;
    }
    TextView nameView;
    TextView phoneView;
    TextView dateView;
}
