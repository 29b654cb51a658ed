/*
 * Caches the name, phone and date text views of one customer row for CustomerListAdapter, and is
 * kept as the row's tag.
 */
package com.talvevo.carsaleassistant.ui.holded;

import android.widget.TextView;

class CustomerViewHolder {
	
	final HoldedCustomerListActivity activity;
	CustomerViewHolder(HoldedCustomerListActivity activity){
		this.activity = activity;
	}
	
	TextView nameView;

	TextView phoneView;
	
	TextView dateView;
}
