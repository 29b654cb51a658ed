/*
 * Writes a picked year and month back into its SelView as text with 年 after the year and 月 after
 * the month.
 */
package com.talvevo.carsaleassistant.ui.widget;

import com.talvevo.carsaleassistant.ui.widget.datepicker.MonthYearSelectListener;

class MonthPickCallback implements MonthYearSelectListener {
    final SelView owner;

    MonthPickCallback(SelView selView) {
        owner = selView;
    }

    @Override
    public void onMonthYearSelected(int year, int month) {
        // The month is written exactly as received, with no offset added.
        String dataStr = year + " 年 " + month + " 月";
        owner.setContentText(dataStr);
    }
}
