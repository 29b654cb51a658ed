package com.talvevo.carsaleassistant.ui.carsource;

import android.graphics.Color;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenu;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenuCreator;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenuItem;
import com.talvevo.carsaleassistant.utils.OSUtils;

/**
 * 菜单创建器
 */
class CarSourceSwipeMenuCreator implements SwipeMenuCreator {
	
	final CarSourceListActivity activity;
	
	CarSourceSwipeMenuCreator(CarSourceListActivity activity){
		this.activity = activity;
	}

	/**
	 * Items appear in the order added, report first and then collect. openItem holds the report
	 * item and deleteItem holds the collect item. Both share a screen-scaled width of 118 so they
	 * line up.
	 */
	@Override
	public void create(SwipeMenu menu) {
		// create "report" item
		SwipeMenuItem openItem = new SwipeMenuItem(
				activity.getApplicationContext());
		openItem.setBackground(R.color.color_call_phone);
		openItem.setWidth(OSUtils.scaleByScreen(118.0F));
		openItem.setTitle("举报");
		openItem.setTitleSize(15);
		openItem.setTitleColor(Color.WHITE);
		menu.addMenuItem(openItem);

		// create "collect" item
		SwipeMenuItem deleteItem = new SwipeMenuItem(
				activity.getApplicationContext());
		deleteItem.setBackground(R.color.color_send_msg);
		deleteItem.setWidth(OSUtils.scaleByScreen(118.0F));
		deleteItem.setTitle("收藏");
		deleteItem.setTitleSize(15);
		deleteItem.setTitleColor(Color.WHITE);
		menu.addMenuItem(deleteItem);
	}
}
