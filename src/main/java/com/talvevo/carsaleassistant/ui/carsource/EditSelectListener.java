/*
 * Relays a province picker change to EditCarSourceActivity.loadCities, passing only the new
 * selection index.
 */
package com.talvevo.carsaleassistant.ui.carsource;

import com.talvevo.carsaleassistant.ui.widget.OnDataChangeListener;

/**
 * 源车源地点选择改变回调
 */
class EditSelectListener implements OnDataChangeListener {

	final EditCarSourceActivity activity;

	EditSelectListener(EditCarSourceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDataChanged(int select, String txt) {

		activity.loadCities(select);
	}

}
