package com.talvevo.carsaleassistant.ui.intentioned;

import android.support.v4.app.Fragment;

/**
 * Pages are read live from the activity's fragments list.
 */
class TranslateHoldedPagerAdapter extends android.support.v4.app.x {
	final TranslateToHoldedActivity activity;
	public TranslateHoldedPagerAdapter(TranslateToHoldedActivity activity,android.support.v4.app.q fm) {
		super(fm);
		this.activity=activity;
	}

	@Override
	public Fragment a(int pos) {
		return activity.fragments.get(pos);
	}

	@Override
	public int b() {
		return activity.fragments.size();
	}
	
	@Override
	public CharSequence c(int position) {
		// Titles wrap around: with 3 titles, position 4 gets tabTitles[1]. An empty array throws
		// here.
		return activity.tabTitles[position % activity.tabTitles.length];
	}
}
