/*
 * Receives swipe start and end events for the failed-customer list. Both are ignored, so swiping
 * triggers nothing here.
 */
package com.talvevo.carsaleassistant.ui.failed;

import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeListener;

class FailedCustomerSwipeListener implements SwipeListener {
    final FailedCustomerListActivity activity;

    FailedCustomerSwipeListener(FailedCustomerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwipeStart(int i) {

    }

    @Override
    public void onSwipeEnd(int i) {

    }
}
