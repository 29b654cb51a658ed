/*
 * Feeds the pager the fragments built by the activity, in list order, and titles each page from
 * the activity's tab titles.
 */
package com.talvevo.carsaleassistant.ui.holded;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class HoldedPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	final HoldedCustomerActivity activity;
	
	public HoldedPagerAdapter(HoldedCustomerActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		return activity.fragments.get(position);
	}

	@Override
	public int getCount() {
		return activity.fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The modulo keeps the index inside the titles array. With three fragments and three
		// titles, each tab gets its own title.
		return activity.tabTitles[position % activity.tabTitles.length];
	}
}
