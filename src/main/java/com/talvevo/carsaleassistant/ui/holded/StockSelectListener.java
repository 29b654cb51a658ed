/*
 * Applies a pick from the StocksSelView list. It builds selStock as a new Stock holding only the
 * chosen entry's id, frame number and engine number, so selStock is a separate object from the
 * list entry. It then records the index, shows the picked text and notifies the change listener if
 * one is set.
 */
package com.talvevo.carsaleassistant.ui.holded;

import com.talvevo.carsaleassistant.domain.Stock;
import com.talvevo.carsaleassistant.ui.widget.datepicker.TextSelectListener;

class StockSelectListener implements TextSelectListener {
	
	final StocksSelView stocksView;
	
	StockSelectListener(StocksSelView stocksView) {
		this.stocksView = stocksView;
	}

	@Override
	public void onTextSelected(int position, String text) {
		Stock stock = stocksView.stocks.get(position);
		stocksView.selStock = new Stock();
		stocksView.selStock.setId(stock.getId());
		stocksView.selStock.setVehicleFrameNumber(stock.getVehicleFrameNumber());
		stocksView.selStock.setEngineNumber(stock.getEngineNumber());
		
		stocksView.selIndex = position;
		stocksView.valueText.setText(text);
		if(stocksView.changeListener != null)
			stocksView.changeListener.onDataChanged(position, text);
	}
}
