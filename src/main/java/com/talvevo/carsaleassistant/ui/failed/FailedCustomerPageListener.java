package com.talvevo.carsaleassistant.ui.failed;

import android.support.v4.view.ViewPager;

/**
 * Shows the activity's add button only on the first tab.
 */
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
            // 0 is View.VISIBLE.
            this.activity.addButton.setVisibility(0);
        } else {
            // 8 is View.GONE, which also frees the button's layout space on other tabs.
            this.activity.addButton.setVisibility(8);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
