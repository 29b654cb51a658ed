/*
 * Builds the swipe menu for each customer row with two buttons, call and then message. That order
 * gives them indexes 0 and 1, which SwipeMenuClickListener switches on, so reordering the buttons
 * here changes which action each one runs.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import android.graphics.Color;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenu;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenuCreator;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenuItem;
import com.talvevo.carsaleassistant.utils.OSUtils;

class SwipeMenuItemCreator implements SwipeMenuCreator {

    final IntentCustomerListActivity activity;

    SwipeMenuItemCreator(IntentCustomerListActivity activity) {
        this.activity = activity;
    }

  @Override
  public void create(SwipeMenu menu) {
    SwipeMenuItem callItem = new SwipeMenuItem(activity.context);
    callItem.setBackground(R.drawable.selector_swipemenu_call);
    // Both buttons use the same width, 118 passed through OSUtils.scaleByScreen, and titles of
    // size 15 in white.
    callItem.setWidth(OSUtils.scaleByScreen(118.0F));
    callItem.setTitle("电话");
    callItem.setTitleSize(15);
    callItem.setTitleColor(Color.WHITE);
    menu.addMenuItem(callItem);

    SwipeMenuItem msgItem = new SwipeMenuItem(activity.context);
    msgItem.setBackground(R.drawable.selector_swipemenu_message);
    msgItem.setWidth(OSUtils.scaleByScreen(118.0F));
    msgItem.setTitle("短信");
    msgItem.setTitleSize(15);
    msgItem.setTitleColor(Color.WHITE);
    menu.addMenuItem(msgItem);
  }
}
