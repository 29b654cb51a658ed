/*
 * Moves a TabViewPager to the page of a clicked TabView, ignoring clicks on other views and on the
 * current tab.
 */
package com.talvevo.carsaleassistant.ui.widget;

import android.view.View;

class TabClickListener implements View.OnClickListener {
	final TabViewPager pager;
	TabClickListener(TabViewPager pager){
		this.pager = pager;
	}
	@Override
	public void onClick(View v) {
		if(v  instanceof TabView){
			int index = ((TabView)v).getIndex();
			if(index != pager.currentIndex){
				pager.setCurrentItem(index);
			}
		}
	}

}
