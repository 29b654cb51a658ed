/*
 * Tracks ViewPager page changes for FailedCustomerActivity and shows the activity's add button
 * only while page 0 is selected, hiding it on every other page; scroll progress and scroll-state
 * callbacks are ignored.
 */
package com.talvevo.carsaleassistant.ui.failed;

import android.support.v4.view.ViewPager;
import android.view.View;

class FailedCustomerPageListener implements ViewPager.OnPageChangeListener {
    final FailedCustomerActivity activity;

    FailedCustomerPageListener(FailedCustomerActivity failedCustomerActivity) {
        this.activity = failedCustomerActivity;
    }

    @Override
    public void onPageScrolled(int pos, float percent, int offset) {
    }

    @Override
    public void onPageSelected(int pos) {
        if (pos == 0) {
            this.activity.addButton.setVisibility(View.VISIBLE);
        } else {
            // GONE also frees the button's layout space on other tabs.
            this.activity.addButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
