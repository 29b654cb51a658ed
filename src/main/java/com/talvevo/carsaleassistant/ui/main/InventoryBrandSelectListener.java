/*
 * Forwards a brand picker choice to InventoryActivity.loadModels by list index, leaving all
 * loading to the activity. The listener keeps no state of its own.
 */
package com.talvevo.carsaleassistant.ui.main;

import com.talvevo.carsaleassistant.ui.widget.ValueSelectListener;

/**
 * Loads the models of the brand at the selected index. The type argument is ignored.
 */
class InventoryBrandSelectListener implements ValueSelectListener {
	final InventoryActivity activity;

	InventoryBrandSelectListener(InventoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onValueSelected(int index, String type) {
		activity.loadModels(index);
	}
}
