/*
 * Callback for DatePickerDialog's OK button; month arrives 0-based and day starts at 1.
 */
package com.talvevo.carsaleassistant.ui.widget.datepicker;

public interface DateSelectListener {
	abstract void onDateSelected(int year, int month, int day);
}
