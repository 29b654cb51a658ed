/*
 * Shows the activity's top-right button only while the first tab is selected, and hides it on
 * every other tab, so editing the customer is offered only from the basic info page.
 */
package com.talvevo.carsaleassistant.ui.holded;

import android.support.v4.view.ViewPager;
import android.view.View;

class HoldedPageChangeListener implements ViewPager.OnPageChangeListener {
	final HoldedCustomerActivity activity;
	
	HoldedPageChangeListener(HoldedCustomerActivity activity){
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		if(position==0){
			activity.addButton.setVisibility(View.VISIBLE);
		}else{
			activity.addButton.setVisibility(View.GONE);
		}
	}
}
