/*
 * Forwards a model picker choice to InventoryActivity.loadConfigs by list index, leaving all
 * loading to the activity. The listener keeps no state of its own.
 */
package com.talvevo.carsaleassistant.ui.main;

import com.talvevo.carsaleassistant.ui.widget.ValueSelectListener;

/**
 * Loads the configs and colors of the model at the selected index. The type argument is ignored.
 */
class InventoryModelSelectListener implements ValueSelectListener {
	final InventoryActivity activity;

	InventoryModelSelectListener(InventoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onValueSelected(int index, String type) {
		activity.loadConfigs(index);
	}
}
