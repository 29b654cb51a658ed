package com.talvevo.carsaleassistant.ui.widget;

public interface ListScrollListener {

	/**
	 * Reports the visible range, from firstCount to lastCount, out of totalCount items.
	 */
	void onItemScrolled(HorizontalListView parent,int firstCount,int lastCount,int totalCount);
}
