/*
 * Reports selectedIndex and selectedText, then dismisses; if nothing matched the initial text and
 * the wheel never moved, that is -1 with the caller's original text.
 */
package com.talvevo.carsaleassistant.ui.widget.datepicker;

import android.view.View;

class TextOkListener implements View.OnClickListener {
    
    @Override
    public void onClick(View v) {
    	if(this.dialog.listener != null) {
    		this.dialog.listener.onTextSelected(this.dialog.selectedIndex, this.dialog.selectedText);
    	}
        this.dialog.dismiss();
    }

    final TextPickerDialog dialog;
    TextOkListener(TextPickerDialog dialog) {
        this.dialog = dialog;
    }
}
