/*
 * Relays a province picker change to SearchCarSourceActivity.loadCities with the new index, so the
 * city picker is refilled for that province.
 */
package com.talvevo.carsaleassistant.ui.carsource;

import com.talvevo.carsaleassistant.ui.widget.OnDataChangeListener;

/**
 * 省份选择改变监听器
 */
class SearchSelectListener implements OnDataChangeListener {
	
	final SearchCarSourceActivity activity;
	
	SearchSelectListener(SearchCarSourceActivity activity){
		this.activity = activity;
	}
	@Override
	public void onDataChanged(int selectIndex, String data) {
		
		activity.loadCities(selectIndex);
	
	}

}
