/*
 * Supplies a wheel with one centred text row per ColumnItem, each row taking its label and colour
 * from its item. The owner's selectedTextColor is only the starting colour of a freshly built row.
 * setItems swaps the backing list and asks the wheel to redraw.
 */
package com.talvevo.carsaleassistant.ui.widget.datepicker;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvevo.carsaleassistant.ui.widget.wheel.TosGallery;
import com.talvevo.carsaleassistant.utils.ScreenUtil;

import java.util.ArrayList;

public class ColumnAdapter extends BaseAdapter {

	final PickerOwner owner;
	/**
	 * Null until setItems runs; getCount then reports 0, while getItem and getView expect the list
	 * to be set.
	 */
	ArrayList<ColumnItem> items = null;
	int itemWidth = ViewGroup.LayoutParams.MATCH_PARENT;
	/**
	 * Read as a dp count by the constructor, which replaces it with the result of
	 * ScreenUtil.dpToPx.
	 */
	int itemHeight = 50;
	Context context = null;

	public ColumnAdapter(PickerOwner owner, Context context) {
		super();
		this.owner = owner;
		this.context = context;
		this.itemHeight = (int)ScreenUtil.dpToPx(context, this.itemHeight);
	}

	/**
	 * Keeps the caller's list by reference, so later edits to it show once notifyDataSetChanged
	 * runs again.
	 */
	public void setItems(ArrayList<ColumnItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.items != null ? this.items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {

		TextView view = null;
		// Only a new view gets layout size, gravity and text size; a recycled view is taken to be
		// a TextView built here earlier.
		if (v == null) {
			v = new TextView(this.context);
			v.setLayoutParams(new TosGallery.LayoutParams(itemWidth, itemHeight));

			view = (TextView) v;
			view.setGravity(Gravity.CENTER);
			view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
			view.setTextColor(Color.parseColor(this.owner.selectedTextColor));
		}

		if (view == null) {
			view = (TextView) v;
		}
		ColumnItem item = this.items.get(position);
		view.setText(item.text);
		// The item's colour replaces the default set above, so highlighting follows the item list
		// and not the recycled view.
		view.setTextColor(item.textColor);

		return v;
	}
}
