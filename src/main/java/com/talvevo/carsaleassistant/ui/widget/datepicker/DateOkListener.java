/*
 * Sends the dialog's year, 0-based month and day to its listener when one is set, then always
 * dismisses.
 */
package com.talvevo.carsaleassistant.ui.widget.datepicker;

import android.view.View;

class DateOkListener implements View.OnClickListener {
	final DatePickerDialog dialog;

	DateOkListener(DatePickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if(this.dialog.listener != null) {
			this.dialog.listener.onDateSelected(this.dialog.year, this.dialog.month, this.dialog.day);
		}
		this.dialog.dismiss();
	}
}
