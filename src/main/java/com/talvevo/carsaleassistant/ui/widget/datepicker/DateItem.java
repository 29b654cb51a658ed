/*
 * Holds one date wheel entry: its numeric value, label and a colour chosen at construction from
 * the dialog's selected or normal colour string. DateScrollListener later rewrites textColor in
 * place as the selection moves.
 */
package com.talvevo.carsaleassistant.ui.widget.datepicker;

import android.graphics.Color;

public class DateItem {

	final DatePickerDialog owner;
	public boolean selected = false;
	public int textColor;
	public int value = 0;
	public String text = null;

	public DateItem(DatePickerDialog owner, int value, String text, boolean selected) {
		this.owner = owner;
		textColor = Color.parseColor(this.owner.normalTextColor);
		this.value = value;
		this.text = text;
		this.selected = selected;

		if (selected) {
			textColor = Color.parseColor(this.owner.selectedTextColor);
		}
	}
}
