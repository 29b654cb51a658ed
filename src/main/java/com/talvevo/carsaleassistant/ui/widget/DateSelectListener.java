/*
 * Formats a picked date as year-month-day text, padding month and day to two digits, and writes it
 * into the DateSelView.
 */
package com.talvevo.carsaleassistant.ui.widget;

class DateSelectListener implements com.talvevo.carsaleassistant.ui.widget.datepicker.DateSelectListener {
	final DateSelView dateView;

	DateSelectListener(DateSelView dateView){
		this.dateView=dateView;
	}
	@Override
	public void onDateSelected(int year, int month, int day) {
		String yearstr = String.valueOf(year);
		// The incoming month is shifted up by one before display; for example, year 2020, month 0,
		// day 5 becomes 2020-01-05.
		month++;
		String monthstr =String.valueOf(month);
		if(month < 10){
			monthstr = "0"+month;
		}
		String daystr = String.valueOf(day);
		if(day < 10){
			daystr = "0"+day;
		}
		String showStr = yearstr+"-"+monthstr+"-"+daystr;
		dateView.setContentText(showStr);
	}

}
