/*
 * Click handler that only closes its dialog, without calling the month-year listener.
 */
package com.talvevo.carsaleassistant.ui.widget.datepicker;

import android.view.View;

class MonthYearCancelListener implements View.OnClickListener {
    final MonthYearPickerDialog dialog;
    MonthYearCancelListener(MonthYearPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
