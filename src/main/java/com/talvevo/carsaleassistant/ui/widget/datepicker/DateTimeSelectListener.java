/*
 * Callback that receives the confirmed date string, hour and minute.
 */
package com.talvevo.carsaleassistant.ui.widget.datepicker;

public interface DateTimeSelectListener {
	void onDateTimeSelected(String date, int hour, int minute);
}
