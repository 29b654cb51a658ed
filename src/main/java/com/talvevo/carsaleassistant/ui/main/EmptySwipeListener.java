/*
 * Swipe listener for the order list whose start and end callbacks both do nothing, so swiping a
 * row triggers no extra action here.
 */
package com.talvevo.carsaleassistant.ui.main;

import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.OnSwipeListener;

class EmptySwipeListener implements OnSwipeListener {
    final OrderManagerActivity activity;

    EmptySwipeListener(OrderManagerActivity orderManagerActivity) {
        this.activity = orderManagerActivity;
    }

    @Override
    public void onSwipeEnd(int position) {
    }

    @Override
    public void onSwipeStart(int position) {
    }
}
