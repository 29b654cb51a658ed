/*
 * List adapter that renders inventory rows from the activity's stockList, read on every call
 * instead of a copy held here, so a notify after the activity changes that list is enough. getView
 * inflates or recycles a row, keeps its text views in an InventoryViewHolder stored in the row
 * tag, then bindView fills brand, model, config, color and count from the StockDTO at that
 * position.
 */
package com.talvevo.carsaleassistant.ui.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.domain.StockDTO;

class InventoryAdapter extends BaseAdapter {

	final InventoryActivity activity;

	InventoryAdapter(InventoryActivity activity) {
		this.activity = activity;
	}

	/**
	 * Holder of the row being built or reused; getView sets it right before bindView reads it, so
	 * those two steps must stay in that order.
	 */
	private InventoryViewHolder holder;

	@Override
	public int getCount() {
		return activity.stockList.size();
	}

	public StockDTO getStock(int index) {
		return activity.stockList.get(index);
	}

	@Override
	public Object getItem(int position) {
		return getStock(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id, so an id follows the slot, not the stock entry.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {

			// attachToRoot false lets the list view attach the row itself while the parent still
			// supplies layout params.
			convertView = activity.getLayoutInflater().inflate(
					R.layout.inventory_item, parent, false);
			holder = new InventoryViewHolder(activity);
			holder.brandView = (TextView) convertView.findViewById(R.id.stock_brand);
			holder.modelView = (TextView) convertView.findViewById(R.id.stock_model);
			holder.configView = (TextView) convertView.findViewById(R.id.stock_config);
			holder.colorView = (TextView) convertView.findViewById(R.id.stock_color);
			holder.countView = (TextView) convertView.findViewById(R.id.stock_count);

			// Stored in the tag so a recycled row skips the findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (InventoryViewHolder) convertView.getTag();
		}

		bindView(position);

		return convertView;
	}

	private void bindView(int position) {
		StockDTO stock = getStock(position);

		holder.brandView.setText(stock.getCarBrandName());
		holder.modelView.setText(stock.getCarModelName());
		holder.configView.setText(stock.getCarConfigName());
		holder.colorView.setText(stock.getColorName());
		// String.valueOf turns the count into text; a bare int passed to setText would be looked
		// up as a string resource id instead.
		holder.countView.setText(String.valueOf(stock.getCount()));
	}
}
