/*
 * Forwards a brand change to AddHoldedCarActivity.loadModels with the chosen index, so the model
 * choices follow the selected brand.
 */
package com.talvevo.carsaleassistant.ui.holded;

import com.talvevo.carsaleassistant.ui.widget.OnDataChangeListener;

class BrandChangeListener implements OnDataChangeListener {
	final AddHoldedCarActivity activity;
	BrandChangeListener(AddHoldedCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDataChanged(int index, String value) {
		activity.loadModels(index);
	}
}
