/*
 * Caches the date, degree and content TextViews of one follow-up row for reuse.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import android.widget.TextView;

class FollowUpRecordViewHolder {
	final FollowUpRecordActivity activity;
	FollowUpRecordViewHolder(FollowUpRecordActivity activity){
		this.activity=activity;
	}
	
	TextView dateView;
	TextView degreeView;
	TextView contentView;
}
