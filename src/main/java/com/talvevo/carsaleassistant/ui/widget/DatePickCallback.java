/*
 * Writes the date chosen in a date picker back into its SelView as year-month-day text.
 */
package com.talvevo.carsaleassistant.ui.widget;

import com.talvevo.carsaleassistant.ui.widget.datepicker.DateSelectListener;

class DatePickCallback implements DateSelectListener {
    final SelView owner;

    DatePickCallback(SelView selView) {
        owner = selView;
    }

    @Override
    public void onDateSelected(int year, int month, int date) {
        // The month arrives zero-based and is shown one-based, so 4 gives 5; showDatePicker
        // subtracts the 1 again when reading.
        String dataStr = year + "-" + (month + 1) + "-" + date;
        owner.setContentText(dataStr);
    }
}
