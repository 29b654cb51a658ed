/*
 * Holds one text wheel entry: value is the text's index in the caller's list, text its label, and
 * textColor chosen at construction from the dialog's selected or normal colour string.
 */
package com.talvevo.carsaleassistant.ui.widget.datepicker;

import android.graphics.Color;

public class TextItem {
    
    final TextPickerDialog owner;
    public boolean selected = false;
    public int textColor;
    public int value = 0;
    public String text = null;

    public TextItem(TextPickerDialog owner, int value, String text, boolean selected) {
        this.owner = owner;
        textColor = Color.parseColor(this.owner.normalTextColor);
        this.value = value;
        this.text = text;
        this.selected = selected;
        
        if(selected) {
            textColor = Color.parseColor(this.owner.selectedTextColor);
        }
    }
}
