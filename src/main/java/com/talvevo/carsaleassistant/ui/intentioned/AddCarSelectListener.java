/*
 * Passes each selected index to AddCarActivity.loadConfigs; the accompanying text argument is not
 * used at all.
 */
package com.talvevo.carsaleassistant.ui.intentioned;

import com.talvevo.carsaleassistant.ui.widget.OnDataChangeListener;

class AddCarSelectListener implements OnDataChangeListener {
	final AddCarActivity activity;
	AddCarSelectListener(AddCarActivity activity){
		this.activity=activity;
	}

	@Override
	public void onDataChanged(int index, String text) {
		activity.loadConfigs(index);
	}
}
