/*
 * Click handler that only dismisses its dialog; the date listener is never called.
 */
package com.talvevo.carsaleassistant.ui.widget.datepicker;

import android.view.View;

class DateCancelListener implements View.OnClickListener {
	final DatePickerDialog dialog;

	DateCancelListener(DatePickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}
}
