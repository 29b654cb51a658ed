/*
 * Adapter that draws each TextItem of a TextPickerDialog as a centered, fixed-height text view for
 * the wheel gallery, colored by the item's own textColor. setItems replaces the list and triggers
 * a redraw.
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

public class TextAdapter extends BaseAdapter {

	ArrayList<TextItem> items = null;
	int itemWidth = ViewGroup.LayoutParams.MATCH_PARENT;
	/**
	 * Given in dp and converted to pixels in the constructor, so after construction it holds
	 * pixels.
	 */
	int itemHeight = 50;

	Context context = null;
	final TextPickerDialog owner;
	
	

	public TextAdapter(TextPickerDialog owner, Context context) {
		super();
		this.owner = owner;
		this.context = context;
		itemHeight = (int)ScreenUtil.dpToPx(context, itemHeight);
	}

	public void setItems(ArrayList<TextItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty; getItem and getView assume setItems has been called.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView v = null;

		// A new view is built only when none is recycled; its initial color is overwritten by the
		// item's color below.
		if (convertView == null) {
			v = new TextView(context);
			v.setLayoutParams(new TosGallery.LayoutParams(itemWidth, itemHeight));
			convertView = v;
			v.setGravity(Gravity.CENTER);
			v.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
			v.setTextColor(Color.parseColor(owner.selectedTextColor));
		}
		if (v == null)
			v = (TextView) convertView;

		TextItem item = items.get(position);
		v.setText(item.text);
		v.setTextColor(item.textColor);

		return convertView;
	}

}
