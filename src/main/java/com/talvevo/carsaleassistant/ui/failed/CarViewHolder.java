/*
 * Holds the views of one inflated car row so the adapter can rebind recycled rows without
 * repeating findViewById; an instance is kept as the row view's tag.
 */
package com.talvevo.carsaleassistant.ui.failed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvevo.carsaleassistant.ui.widget.SelView;

class CarViewHolder {
    TextView titleView;
    SelView brandView;
    SelView modelView;
    SelView configView;
    EditText priceView;
    LinearLayout itemLayout;
    final FailedCustomerCarListFragment fragment;

    CarViewHolder(FailedCustomerCarListFragment failedCustomerCarListFragment) {
        this.fragment = failedCustomerCarListFragment;
    }
}
