package com.talvevo.carsaleassistant.ui.widget.swipemenulistview;

/**
 * Fills the swipe menu of one row. It is called each time a row is bound, so the items may
 * differ per row.
 */
public interface SwipeMenuCreator {

	void create(SwipeMenu menu);
}
