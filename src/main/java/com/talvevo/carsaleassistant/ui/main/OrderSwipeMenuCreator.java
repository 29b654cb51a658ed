/*
 * Builds the same two-button swipe menu for each order row: a call button and then an SMS button.
 * Both are 118 units wide, scaled to the screen, and have white titles of size 15.
 */
package com.talvevo.carsaleassistant.ui.main;

import android.graphics.Color;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenu;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenuCreator;
import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.SwipeMenuItem;
import com.talvevo.carsaleassistant.utils.OSUtils;

class OrderSwipeMenuCreator implements SwipeMenuCreator {
    final OrderManagerActivity activity;

    OrderSwipeMenuCreator(OrderManagerActivity orderManagerActivity) {
        this.activity = orderManagerActivity;
    }

    @Override
    public void create(SwipeMenu menu) {
        // The menu items take the activity's own activity field as their context.
        SwipeMenuItem callItem = new SwipeMenuItem(this.activity.activity);
        callItem.setBackground(R.color.color_call_phone);
        callItem.setWidth(OSUtils.scaleByScreen(118.0F));
        callItem.setTitle("电话");
        callItem.setTitleSize(15);
        callItem.setTitleColor(Color.WHITE);
        // The items are added in this order so that the call button is index 0 and the SMS button
        // is index 1, which matches the switch in OrderSwipeItemClickListener.
        menu.addMenuItem(callItem);
        SwipeMenuItem smsItem = new SwipeMenuItem(this.activity.activity);
        smsItem.setBackground(R.color.color_send_msg);
        smsItem.setWidth(OSUtils.scaleByScreen(118.0F));
        smsItem.setTitle("短信");
        smsItem.setTitleSize(15);
        smsItem.setTitleColor(Color.WHITE);
        menu.addMenuItem(smsItem);
    }
}
