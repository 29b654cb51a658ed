/*
 * Receives swipe start and end events for a list position and does nothing with them; both
 * callbacks are empty.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.OnSwipeListener;

class SwipeListener implements OnSwipeListener {

  final IntentCustomerListActivity activity;

  SwipeListener(IntentCustomerListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSwipeStart(int position) {

  }

  @Override
  public void onSwipeEnd(int position) {

  }
}
