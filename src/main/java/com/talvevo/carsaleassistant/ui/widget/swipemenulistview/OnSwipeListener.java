package com.talvevo.carsaleassistant.ui.widget.swipemenulistview;

/**
 * Told when a sideways drag of a row starts and when it is released.
 */
public interface OnSwipeListener {

	void onSwipeStart(int position);

	void onSwipeEnd(int position);
}
