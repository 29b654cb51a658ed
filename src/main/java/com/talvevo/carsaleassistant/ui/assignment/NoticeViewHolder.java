/*
 * Holds one message row's three text views, plus the owning activity, so recycled rows skip
 * repeated lookups.
 */
package com.talvevo.carsaleassistant.ui.assignment;

import android.widget.TextView;

class NoticeViewHolder {

	final CustomerMessageActivity activity;
	TextView contentView;
	TextView timeView;
	TextView dateHeaderView;

	NoticeViewHolder(CustomerMessageActivity activity) {
		super();
		this.activity = activity;
	}

}
