/*
 * Builds the swipe menu for each collected car source row: a single uncollect item with a fixed
 * background colour, white title and screen-scaled width.
 */
package com.talvevo.carsaleassistant.ui.carsource;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenu;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenuCreator;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenuItem;
import com.talvevo.carsaleassistant.utils.OSUtils;

/**
 * 菜单创建器
 */
class MyCollectSwipeMenuCreator implements SwipeMenuCreator {

	final MyCollectCarSourceListActivity activity;
	
	MyCollectSwipeMenuCreator(MyCollectCarSourceListActivity activity){
		this.activity = activity;
	}

	@Override
	public void create(SwipeMenu menu) {
		// create "uncollect" item
		SwipeMenuItem deleteItem = new SwipeMenuItem(
				activity.getApplicationContext());
		// The background is a ColorDrawable parsed from a hex string rather than a colour resource
		// id.
		deleteItem.setBackground(new ColorDrawable(Color.parseColor("#D6514D")));
		
		// Scaled width 138 with title size 14, against 118 and 15 per item in the main list's
		// menu.
		deleteItem.setWidth(OSUtils.scaleByScreen(138.0F));
		deleteItem.setTitle("取消收藏");
		deleteItem.setTitleSize(14);
		deleteItem.setTitleColor(Color.WHITE);
		menu.addMenuItem(deleteItem);
	}
}
