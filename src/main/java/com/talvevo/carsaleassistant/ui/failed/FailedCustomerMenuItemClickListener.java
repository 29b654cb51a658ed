/*
 * Handles taps on the actions built by FailedCustomerMenuCreator. Index 0 dials the row's
 * customer, and index 1 opens an SMS to the same number, prefilled with a greeting followed by the
 * customer's name.
 */
package com.talvevo.carsaleassistant.ui.failed;

import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.OnMenuItemClickListener;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenu;

class FailedCustomerMenuItemClickListener implements OnMenuItemClickListener {
    private final FailedCustomerListActivity activity;

    FailedCustomerMenuItemClickListener(FailedCustomerListActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            case 0:
                // position indexes activity.customers directly, so that list must be in the same
                // order as the rows on screen; any other index does nothing.
                activity.dialPhone(activity.customers.get(position).getCustomer().getCellphone());
                break;
            case 1:
                activity.sendSms("尊敬的" + activity.customers.get(position).getCustomer().getName(), activity.customers.get(position).getCustomer().getCellphone());
                break;
        }
        return false;
    }
}
