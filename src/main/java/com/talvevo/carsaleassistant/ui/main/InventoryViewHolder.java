/*
 * Holds one inventory row's five text views so the adapter can refill them without repeated
 * lookups.
 */
package com.talvevo.carsaleassistant.ui.main;

import android.widget.TextView;

class InventoryViewHolder {
	final InventoryActivity activity;

	TextView brandView;
	TextView modelView;
	TextView configView;
	TextView colorView;
	TextView countView;

	InventoryViewHolder(InventoryActivity activity) {
		this.activity = activity;
	}
}
