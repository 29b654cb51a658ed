/*
 * Handles a stop on the text wheel. When the position differs from the dialog's selectedIndex, it
 * clamps the position, stores it with the item's text in the dialog, recolours all items so only
 * that one is highlighted, and redraws the wheel.
 */
package com.talvevo.carsaleassistant.ui.widget.datepicker;

import android.graphics.Color;

import com.talvevo.carsaleassistant.ui.widget.wheel.GalleryScrollEndListener;
import com.talvevo.carsaleassistant.ui.widget.wheel.TosGallery;

class TextScrollListener implements GalleryScrollEndListener {
    
    @Override
    public void onGalleryScrollEnd(TosGallery galleryView) {
      
        int selectedIndex = galleryView.getSelectedItemPosition();
        if(this.dialog.selectedIndex != selectedIndex) {
        	// Clamps to the last index, e.g. position 7 with 5 items becomes 4.
        	selectedIndex = selectedIndex < this.dialog.items.size() ? selectedIndex : this.dialog.items.size() - 1;
        	this.dialog.selectedIndex = selectedIndex;
        	TextItem item = this.dialog.items.get(selectedIndex);
        	this.dialog.selectedText = item.text;
            for (int i = 0; i < this.dialog.items.size(); i++) {
				if(i == selectedIndex) {
					this.dialog.items.get(i).textColor = Color.parseColor(this.dialog.selectedTextColor);
				}
				else{
					this.dialog.items.get(i).textColor = Color.parseColor(this.dialog.normalTextColor);
				}	
			}
            ((TextAdapter)this.dialog.wheel.getAdapter()).notifyDataSetChanged();
        }
    }

    final TextPickerDialog dialog;
    TextScrollListener(TextPickerDialog dialog) {
        this.dialog = dialog;
    }
}
