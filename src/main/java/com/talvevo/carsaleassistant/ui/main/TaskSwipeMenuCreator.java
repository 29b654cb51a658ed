/*
 * Builds the swipe menu shown for task rows: a call item, then an SMS item, each with its own
 * background drawable, a width of 100 scaled by OSUtils for the screen, and a white title of size
 * 15.
 */
package com.talvevo.carsaleassistant.ui.main;

import android.graphics.Color;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenu;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenuCreator;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenuItem;
import com.talvevo.carsaleassistant.utils.OSUtils;

class TaskSwipeMenuCreator implements SwipeMenuCreator {
	final TodayTaskActivity activity;

	TaskSwipeMenuCreator(TodayTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void create(SwipeMenu menu) {
		SwipeMenuItem callItem = new SwipeMenuItem(activity.context);
		callItem.setBackground(R.drawable.phone_swipe);
		callItem.setWidth(OSUtils.scaleByScreen(100.0F));
		callItem.setTitle("电话");
		callItem.setTitleSize(15);
		callItem.setTitleColor(Color.WHITE);
		// Adding order fixes the menu indexes, call at 0 and SMS at 1, which
		// TaskMenuItemClickListener switches on.
		menu.addMenuItem(callItem);

		SwipeMenuItem sendSmsItem = new SwipeMenuItem(activity.context);
		sendSmsItem.setBackground(R.drawable.sms_swipe);
		sendSmsItem.setWidth(OSUtils.scaleByScreen(100.0F));
		sendSmsItem.setTitle("短信");
		sendSmsItem.setTitleSize(15);
		sendSmsItem.setTitleColor(Color.WHITE);
		menu.addMenuItem(sendSmsItem);
	}
}
