/*
 * Click handler that only dismisses its TextPickerDialog; the text listener is not called.
 */
package com.talvevo.carsaleassistant.ui.widget.datepicker;

import android.view.View;

class TextCancelListener implements View.OnClickListener {
    
    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }

    final TextPickerDialog dialog;
    TextCancelListener(TextPickerDialog dialog) {
        this.dialog = dialog;
    }
}
