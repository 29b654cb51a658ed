/*
 * Builds the two swipe actions for each failed-customer row: a phone action first, then an SMS
 * action. Each has its own background drawable, a width scaled to the screen from 118, title size
 * 15 and white text.
 */
package com.talvevo.carsaleassistant.ui.failed;

import android.graphics.Color;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenu;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenuCreator;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenuItem;
import com.talvevo.carsaleassistant.utils.OSUtils;

class FailedCustomerMenuCreator implements SwipeMenuCreator {
    private final FailedCustomerListActivity activity;

    FailedCustomerMenuCreator(FailedCustomerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        // The order of the addMenuItem calls sets the index that
        // FailedCustomerMenuItemClickListener switches on, so index 0 must stay the phone item and
        // index 1 the SMS item.
        SwipeMenuItem item = new SwipeMenuItem(activity.context);
        item.setBackground(R.drawable.customer_phone);
        item.setWidth(OSUtils.scaleByScreen(118.0F));
        item.setTitle("电话");
        item.setTitleSize(15);
        item.setTitleColor(Color.WHITE);
        menu.addMenuItem(item);

        item = new SwipeMenuItem(activity.context);
        item.setBackground(R.drawable.customer_sms);
        item.setWidth(OSUtils.scaleByScreen(118.0F));
        item.setTitle("短信");
        item.setTitleSize(15);
        item.setTitleColor(Color.WHITE);
        menu.addMenuItem(item);
    }
}
