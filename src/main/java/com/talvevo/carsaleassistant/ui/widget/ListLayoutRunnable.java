package com.talvevo.carsaleassistant.ui.widget;

class ListLayoutRunnable implements Runnable{
	final HorizontalListView listView;
	ListLayoutRunnable(HorizontalListView listView)
	{
		this.listView = listView;
	}
	@Override
	public void run() {
		// Runs requestLayout when posted, so layout happens on a later pass.
		listView.requestLayout();
	}
}
