/*
 * Builds the swipe menu for each published car-source row: one delete item with a solid colour
 * background, a white title of size 14 and a width scaled to the screen.
 */
package com.talvevo.carsaleassistant.ui.carsource;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenu;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenuCreator;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenuItem;
import com.talvevo.carsaleassistant.utils.OSUtils;

class ReleaseSwipeMenuCreator implements SwipeMenuCreator {

	final MyReleaseCarSourceListActivity activity;
	
	ReleaseSwipeMenuCreator(MyReleaseCarSourceListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void create(SwipeMenu menu) {
		SwipeMenuItem deleteItem = new SwipeMenuItem(
				activity.getApplicationContext());
		deleteItem.setBackground(new ColorDrawable(Color
				.parseColor("#D6514D")));
		// The width goes through OSUtils.scaleByScreen, so the button follows the screen size
		// rather than a fixed pixel count.
		deleteItem.setWidth(OSUtils.scaleByScreen(138f));
		deleteItem.setTitle("删除");
		deleteItem.setTitleSize(14);
		deleteItem.setTitleColor(Color.WHITE);
		menu.addMenuItem(deleteItem);
	}

}
