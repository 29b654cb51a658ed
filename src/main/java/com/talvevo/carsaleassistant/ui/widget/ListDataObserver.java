/*
 * Relays adapter change events to a HorizontalListView and then invalidates it and requests
 * layout.
 */
package com.talvevo.carsaleassistant.ui.widget;

import android.database.DataSetObserver;

class ListDataObserver extends DataSetObserver{
	final HorizontalListView listView;
	ListDataObserver(HorizontalListView listView){
		this.listView = listView;
	}
	@Override
	public void onChanged() {
		// onChanged only flags a reset, taking the view's lock that scroll updates also use, while
		// onInvalidated reloads at once.
		synchronized (listView) {
			listView.resetRequired = true;
		}
		listView.invalidate();
		listView.requestLayout();
	}
	@Override
	public void onInvalidated() {
		listView.reload();
		listView.invalidate();
		listView.requestLayout();
	}

}
