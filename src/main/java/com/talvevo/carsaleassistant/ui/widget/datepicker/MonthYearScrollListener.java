/*
 * Handles a stop on the month or year wheel of a MonthYearPickerDialog. It reads the wheel's
 * position, matches the wheel by reference, and skips the stop when the position equals the one
 * last handled. Otherwise it records the position, passes the item's value to setMonth or setYear,
 * recolours all items of that wheel so only the chosen one is highlighted, and notifies the
 * adapter.
 */
package com.talvevo.carsaleassistant.ui.widget.datepicker;

import android.graphics.Color;

import com.talvevo.carsaleassistant.ui.widget.wheel.GalleryScrollEndListener;
import com.talvevo.carsaleassistant.ui.widget.wheel.TosGallery;

class MonthYearScrollListener implements GalleryScrollEndListener {
    
    @Override
    public void onGalleryScrollEnd(TosGallery galleryView) {
      
        int selectedIndex = galleryView.getSelectedItemPosition();
        if (galleryView == this.dialog.monthWheel) {
            if(this.dialog.selectedMonthIndex != selectedIndex) {
            	this.dialog.selectedMonthIndex = selectedIndex;
                // Month position equals value, so position 0 is January.
                MonthYearItem item = this.dialog.monthItems.get(selectedIndex);
                this.dialog.setMonth(item.value);
                for (int i = 0; i < this.dialog.monthItems.size(); i++) {
                    if(i == selectedIndex) {
                        this.dialog.monthItems.get(i).textColor = Color.parseColor(this.dialog.selectedTextColor);
                    }
                    else {
                        this.dialog.monthItems.get(i).textColor = Color.parseColor(this.dialog.normalTextColor);
                    }
                }
                ((MonthYearAdapter)this.dialog.monthWheel.getAdapter()).notifyDataSetChanged();
            }
        }
        else if (galleryView == this.dialog.yearWheel) {
        	if(this.dialog.selectedYearIndex != selectedIndex){
        		this.dialog.selectedYearIndex = selectedIndex;
        		for(int i = 0; i < this.dialog.yearItems.size(); i++){
        			if(i == selectedIndex){
        				this.dialog.yearItems.get(i).textColor = Color.parseColor(this.dialog.selectedTextColor);
        			}
        			else{
        				this.dialog.yearItems.get(i).textColor = Color.parseColor(this.dialog.normalTextColor);
        			}
        		}
        		// Year equals 2014 plus the position, so position 2 gives 2016.
        		MonthYearItem item = this.dialog.yearItems.get(selectedIndex);
        		this.dialog.setYear(item.value);
        		((MonthYearAdapter)this.dialog.yearWheel.getAdapter()).notifyDataSetChanged();
        	}
        }
    }

    final MonthYearPickerDialog dialog;
    MonthYearScrollListener(MonthYearPickerDialog dialog) {
        this.dialog = dialog;
    }
}
