/*
 * Closes the owning date-time dialog on a cancel click, without notifying its selection listener.
 */
package com.talvevo.carsaleassistant.ui.widget.datepicker;

import android.view.View;

class DateTimeCancelListener implements View.OnClickListener {
    final PickerOwner dialog;

    DateTimeCancelListener(PickerOwner dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
