/*
 * Writes a picked date and time back into its SelView as the date text, a space and zero-padded
 * hours and minutes.
 */
package com.talvevo.carsaleassistant.ui.widget;

import com.talvevo.carsaleassistant.ui.widget.datepicker.DateTimeSelectListener;

class DateTimePickCallback implements DateTimeSelectListener {
    final SelView owner;

    DateTimePickCallback(SelView selView) {
        owner = selView;
    }

    @Override
    public void onDateTimeSelected(String date, int hour, int minute) {
        String hours, mins;
        hours = owner.formatTwoDigits(hour);
        mins = owner.formatTwoDigits(minute);
        // For hour 9 and minute 5 the time part becomes 09:05, the layout that showTimePicker
        // splits on a space and a colon.
        String dateStr = date + " " + hours + ":" + mins;
        owner.setContentText(dateStr);
    }

}
