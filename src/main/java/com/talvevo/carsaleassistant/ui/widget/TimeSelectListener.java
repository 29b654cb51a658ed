/*
 * Formats a picked date and time and writes the text into a DateSelView.
 */
package com.talvevo.carsaleassistant.ui.widget;

import com.talvevo.carsaleassistant.ui.widget.datepicker.DateTimeSelectListener;

class TimeSelectListener implements DateTimeSelectListener {
	final DateSelView dateView;

	TimeSelectListener(DateSelView dateView){
		this.dateView=dateView;
	}
	@Override
	public void onDateTimeSelected(String date,int hour,int minute) {

		String hourStr = dateView.twoDigit(hour);

		String minuteStr = dateView.twoDigit(minute);

		// The result is the date string, a space, and the twoDigit hour and minute joined by a
		// colon.
		String showStr = date+" "+hourStr+":"+minuteStr;
		dateView.setContentText(showStr);
	}
}
