/*
 * Caches a list row's four TextViews so recycled rows skip repeated findViewById lookups.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import android.widget.TextView;

class FollowUpListViewHolder {
	final FollowUpListFragment fragment;
	FollowUpListViewHolder(FollowUpListFragment fragment){
		this.fragment=fragment;
	}
	
	TextView dateView;
	TextView degreeView;
	TextView contentView;
	TextView mannerView;
}
