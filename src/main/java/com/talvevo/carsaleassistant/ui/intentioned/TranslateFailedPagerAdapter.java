/*
 * Serves TranslateToFailedActivity's fragments list to a ViewPager, one page per fragment, with
 * titles taken from tabTitles.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import android.support.v4.app.Fragment;

class TranslateFailedPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	final TranslateToFailedActivity activity;
	public TranslateFailedPagerAdapter(TranslateToFailedActivity activity,android.support.v4.app.FragmentManager fm) {
		super(fm);
		this.activity=activity;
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
		// The modulo wraps page indexes onto the titles: with 2 titles, page index 3 uses
		// tabTitles[1]. tabTitles must not be empty, or the modulo throws ArithmeticException.
		return activity.tabTitles[position % activity.tabTitles.length];
	}
}
