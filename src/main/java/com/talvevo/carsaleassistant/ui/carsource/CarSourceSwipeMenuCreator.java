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
	 * Items appear in the order added, report first and then collect. Both share a screen-scaled
	 * width of 118 so they line up.
	 */
	@Override
	public void create(SwipeMenu menu) {
		// create "report" item
		SwipeMenuItem reportItem = new SwipeMenuItem(
				activity.getApplicationContext());
		reportItem.setBackground(R.color.color_call_phone);
		reportItem.setWidth(OSUtils.scaleByScreen(118.0F));
		reportItem.setTitle("举报");
		reportItem.setTitleSize(15);
		reportItem.setTitleColor(Color.WHITE);
		menu.addMenuItem(reportItem);

		// create "collect" item
		SwipeMenuItem collectItem = new SwipeMenuItem(
				activity.getApplicationContext());
		collectItem.setBackground(R.color.color_send_msg);
		collectItem.setWidth(OSUtils.scaleByScreen(118.0F));
		collectItem.setTitle("收藏");
		collectItem.setTitleSize(15);
		collectItem.setTitleColor(Color.WHITE);
		menu.addMenuItem(collectItem);
	}
}
