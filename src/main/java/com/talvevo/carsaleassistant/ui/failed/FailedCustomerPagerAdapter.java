/*
 * Supplies FailedCustomerActivity's ViewPager with pages taken from the activity's fragments list,
 * so the page count and order follow that list.
 */
package com.talvevo.carsaleassistant.ui.failed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class FailedCustomerPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final FailedCustomerActivity activity;

    public FailedCustomerPagerAdapter(FailedCustomerActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return this.activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.activity.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Taking the position modulo the title count keeps the lookup in range when there are more
        // pages than titles; with four pages and three titles, page 3 gets the first title.
        return this.activity.tabTitles[position % this.activity.tabTitles.length];
    }
}
