/*
 * Serves the add page's tabs straight from AddCustomerActivity's fragments list and tabTitles
 * array. The two must therefore stay the same length.
 */
package com.talvevo.carsaleassistant.ui.add;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages are read live from the activity's fragments list.
 */
class AddCustomerPagerAdapter extends FragmentPagerAdapter {
	final AddCustomerActivity activity;

	AddCustomerPagerAdapter(AddCustomerActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int pos) {
		return activity.fragments.get(pos);
	}

	@Override
	public int getCount() {
		return activity.fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// An index beyond tabTitles throws. With one fragment and one title, both have length 1.
		return activity.tabTitles[position];
	}
}
