/*
 * Builds the swipe menu for each customer row from two items, phone first and SMS second. Each
 * item has its own background drawable, a white title of size 15 and a width of 118 scaled by
 * OSUtils.scaleByScreen. The order matters because SwipeMenuItemClickListener maps item index 0 to
 * dialling and index 1 to texting.
 */
package com.talvevo.carsaleassistant.ui.holded;

import android.graphics.Color;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenu;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenuCreator;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenuItem;
import com.talvevo.carsaleassistant.utils.OSUtils;

/**
 * 侧滑菜单创建
 */
class CustomerSwipeMenuCreator implements
		SwipeMenuCreator {
	
	final HoldedCustomerListActivity activity;
	CustomerSwipeMenuCreator(HoldedCustomerListActivity activity){
		this.activity = activity;
	}

	@Override
	public void create(SwipeMenu menu) {
		SwipeMenuItem dialItem = new SwipeMenuItem(activity.context);
		dialItem.setBackground(R.drawable.list_mark_phone);
		dialItem.setWidth(OSUtils.scaleByScreen(118));
		dialItem.setTitle("电话");
		dialItem.setTitleSize(15);
		dialItem.setTitleColor(Color.WHITE);
		// add to menu
		menu.addMenuItem(dialItem);

		SwipeMenuItem smsItem = new SwipeMenuItem(activity.context);
		smsItem.setBackground(R.drawable.list_mark_msg);
		smsItem.setWidth(OSUtils.scaleByScreen(118));
		smsItem.setTitle("短信");
		smsItem.setTitleSize(15);
		smsItem.setTitleColor(Color.WHITE);
		// add to menu
		menu.addMenuItem(smsItem);
	}
}
