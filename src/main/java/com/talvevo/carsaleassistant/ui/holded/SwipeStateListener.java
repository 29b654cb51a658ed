/*
 * Receives swipe start and end events for customer rows; both callbacks are empty, so a swipe
 * triggers no action from this listener.
 */
package com.talvevo.carsaleassistant.ui.holded;

import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.OnSwipeListener;

class SwipeStateListener implements OnSwipeListener {
	final HoldedCustomerListActivity activity;
	SwipeStateListener(HoldedCustomerListActivity activity){
		this.activity = activity;
	}

	@Override
	public void onSwipeStart(int position) {
		
	}

	@Override
	public void onSwipeEnd(int position) {
		
	}
}
