/*
 * Forwards a model change to AddHoldedCarActivity.loadConfigsAndColors with the chosen index, so
 * the config and colour choices follow the selected model.
 */
package com.talvevo.carsaleassistant.ui.holded;

import com.talvevo.carsaleassistant.ui.widget.OnDataChangeListener;

class ModelChangeListener implements OnDataChangeListener {
	final AddHoldedCarActivity activity;
	ModelChangeListener(AddHoldedCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDataChanged(int index, String value) {
		activity.loadConfigsAndColors(index);
	}
}
