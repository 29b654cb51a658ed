/*
 * Forwards a stock selection to AddHoldedCarActivity.onStockSelected with the picked index; the
 * text value is ignored.
 */
package com.talvevo.carsaleassistant.ui.holded;

import com.talvevo.carsaleassistant.ui.widget.OnDataChangeListener;

class StockChangeListener implements OnDataChangeListener {
	final AddHoldedCarActivity activity;
	StockChangeListener(AddHoldedCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDataChanged(int index, String value) {
		activity.onStockSelected(index);
	}
}
