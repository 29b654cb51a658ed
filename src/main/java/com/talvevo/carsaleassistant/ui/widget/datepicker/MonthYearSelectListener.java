/*
 * Callback for MonthYearPickerDialog's OK button; month arrives as 1 to 12.
 */
package com.talvevo.carsaleassistant.ui.widget.datepicker;

public interface MonthYearSelectListener {
	abstract void onMonthYearSelected(int year, int month);
}
