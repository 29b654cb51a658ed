package com.talvevo.carsaleassistant.ui.widget;

public interface ListScrollListener {

	/**
	 * Reports the first visible position and the number of visible items, out of totalCount items.
	 */
	void onItemScrolled(HorizontalListView parent,int firstVisiblePosition,int visibleCount,int totalCount);
}
