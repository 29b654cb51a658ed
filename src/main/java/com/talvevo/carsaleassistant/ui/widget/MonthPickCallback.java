package com.talvevo.carsaleassistant.ui.widget;

import com.talvevo.carsaleassistant.ui.widget.datepicker.MonthYearSelectListener;

class MonthPickCallback implements MonthYearSelectListener {
    final SelView owner;

    MonthPickCallback(SelView selView) {
        owner = selView;
    }

    @Override
    public void onMonthYearSelected(int year, int month) {
        String years = String.valueOf(year);
        String months = String.valueOf(month);
        // The month is written as received, and showMonthPicker subtracts 1 when reading it back.
        String dataStr = new StringBuilder(String.valueOf(year)).append(" 年 ").append(months).append(" 月").toString();
        owner.setContentText(dataStr);
    }
}
