/*
 * Holds one task row's five text views so TodayTaskAdapter can rebind them without repeated
 * lookups.
 */
package com.talvevo.carsaleassistant.ui.main;

import android.widget.TextView;

class TodayTaskViewHolder {
	final TodayTaskActivity activity;

	TextView typeView;
	TextView nameView;
	TextView timeView;
	TextView phoneView;
	TextView stateView;

	TodayTaskViewHolder(TodayTaskActivity activity) {
		this.activity = activity;
	}
}
