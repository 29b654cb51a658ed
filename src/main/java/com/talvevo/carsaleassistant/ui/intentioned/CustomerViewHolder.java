/*
 * Holds the date header, name and phone views of one customer row, kept in the row's tag.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import android.widget.TextView;

class CustomerViewHolder {

    final IntentCustomerListActivity activity;

    TextView dateView;
    TextView nameView;
    TextView phoneView;

    CustomerViewHolder(IntentCustomerListActivity activity) {
        this.activity = activity;
    }
}
