/*
 * Acts on the two swipe menu buttons of an order row, using the customer at the tapped row's
 * position in the activity's list.
 */
package com.talvevo.carsaleassistant.ui.main;

import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.OnMenuItemClickListener;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenu;

class OrderSwipeItemClickListener implements OnMenuItemClickListener {
    final OrderManagerActivity activity;

    OrderSwipeItemClickListener(OrderManagerActivity orderManagerActivity) {
        this.activity = orderManagerActivity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Index 0 dials the customer's cell phone. Index 1 sends an SMS to that phone with a fixed
        // greeting prefix followed by the customer's name. Any other index does nothing, and false
        // is returned in every case.
        switch (index) {
            case 0:
                this.activity.dialPhone(this.activity.customers.get(position).getCustomer().getCellphone());
                break;
            case 1:
                String greeting = "尊敬的" + this.activity.customers.get(position).getCustomer().getName();
                String cellphone = this.activity.customers.get(position).getCustomer().getCellphone();
                this.activity.sendSms(greeting, cellphone);
                break;
        }
        return false;
    }
}
