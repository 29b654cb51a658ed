/*
 * Reports the dialog's year and its month converted from 0-based to 1 to 12, so January goes out
 * as 1; then always dismisses.
 */
package com.talvevo.carsaleassistant.ui.widget.datepicker;

import android.view.View;

class MonthYearOkListener implements View.OnClickListener {
	final MonthYearPickerDialog dialog;

	MonthYearOkListener(MonthYearPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (this.dialog.listener != null) {
			this.dialog.listener.onMonthYearSelected(this.dialog.year, this.dialog.month + 1);
		}
		this.dialog.dismiss();
	}
}
