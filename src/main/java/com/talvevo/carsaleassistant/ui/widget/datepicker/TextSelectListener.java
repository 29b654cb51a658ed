/*
 * Callback for TextPickerDialog's OK button with the chosen index and its text.
 */
package com.talvevo.carsaleassistant.ui.widget.datepicker;

public interface TextSelectListener {
	abstract void onTextSelected(int index, String text);
}
