/*
 * Swipe listener for the task list; both the swipe-start and swipe-end callbacks are empty, so
 * swiping adds no behavior.
 */
package com.talvevo.carsaleassistant.ui.main;

import com.talvevo.carsaleassistant.ui.widget.swipemenulistview.OnSwipeListener;

class TaskSwipeListener implements OnSwipeListener {
	final TodayTaskActivity activity;

	TaskSwipeListener(TodayTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSwipeStart(int position) {

	}

	@Override
	public void onSwipeEnd(int position) {

	}
}
