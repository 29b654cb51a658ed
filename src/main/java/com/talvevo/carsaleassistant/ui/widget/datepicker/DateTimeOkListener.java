/*
 * Handles the confirm click: passes the dialog's current date, hour and minute to its listener, if
 * one is set, then closes the dialog either way.
 */
package com.talvevo.carsaleassistant.ui.widget.datepicker;

import android.view.View;

class DateTimeOkListener implements View.OnClickListener {
    final PickerOwner dialog;

    DateTimeOkListener(PickerOwner dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onDateTimeSelected(dialog.date, dialog.hour, dialog.minute);
        }
        dialog.dismiss();
    }


}
