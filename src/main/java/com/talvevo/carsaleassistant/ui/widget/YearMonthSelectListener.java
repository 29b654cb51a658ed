/*
 * Shows a picked year and month in a DateSelView as year 年 month 月 with a two-digit month.
 */
package com.talvevo.carsaleassistant.ui.widget;

import com.talvevo.carsaleassistant.ui.widget.datepicker.MonthYearSelectListener;

class YearMonthSelectListener implements MonthYearSelectListener {
	final DateSelView dateView;
	YearMonthSelectListener(DateSelView dateView){
		this.dateView=dateView;
	}
	@Override
	public void onMonthYearSelected(int year, int month) {

		String monthStr = String.valueOf(month);
		if(month < 10){
			monthStr = "0"+monthStr;
		}

		// The month is used as given, without the shift DateSelectListener applies; for example,
		// 2021 and 3 show as 2021 年 03 月.
		String showStr = year+" 年 "+monthStr+" 月";
		dateView.setContentText(showStr);
	}
}
