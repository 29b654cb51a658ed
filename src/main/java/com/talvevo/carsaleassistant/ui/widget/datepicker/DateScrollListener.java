/*
 * Handles a stop on one of the date dialog's wheels. It reads the stopped wheel's position,
 * matches the wheel by reference against dayWheel, monthWheel and yearWheel, and ignores the stop
 * when the position equals the one last handled for that wheel. Otherwise it records the position,
 * passes the item's value to setDay, setMonth or setYear, recolours that wheel's items so only the
 * chosen one uses the selected colour, and notifies the adapter.
 */
package com.talvevo.carsaleassistant.ui.widget.datepicker;

import android.graphics.Color;

import com.talvevo.carsaleassistant.ui.widget.wheel.GalleryScrollEndListener;
import com.talvevo.carsaleassistant.ui.widget.wheel.TosGallery;

class DateScrollListener implements GalleryScrollEndListener {

	@Override
	public void onGalleryScrollEnd(TosGallery galleryView) {

		int selectedIndex = galleryView.getSelectedItemPosition();
		if (galleryView == this.dialog.dayWheel) {
			if (this.dialog.selectedDayIndex != selectedIndex) {
				this.dialog.selectedDayIndex = selectedIndex;
				// Day positions start at day 1, so position 4 yields value 5.
				DateItem item = this.dialog.dayItems.get(selectedIndex);
				this.dialog.setDay(item.value);
				// Recolours every item rather than only the old and new ones, since the previous
				// choice is not tracked here.
				for (int i = 0; i < this.dialog.dayItems.size(); i++) {
					if (i == selectedIndex) {
						this.dialog.dayItems.get(i).textColor = Color.parseColor(this.dialog.selectedTextColor);
					} else {
						this.dialog.dayItems.get(i).textColor = Color.parseColor(this.dialog.normalTextColor);
					}
				}
				((DateAdapter) this.dialog.dayWheel.getAdapter()).notifyDataSetChanged();
			}
		} else if (galleryView == this.dialog.monthWheel) {
			if (this.dialog.selectedMonthIndex != selectedIndex) {
				this.dialog.selectedMonthIndex = selectedIndex;
				DateItem item = this.dialog.monthItems.get(selectedIndex);
				// setMonth may rebuild dayItems and push them to the day wheel, changing its
				// length.
				this.dialog.setMonth(item.value);
				for (int i = 0; i < this.dialog.monthItems.size(); i++) {
					if (i == selectedIndex) {
						this.dialog.monthItems.get(i).textColor = Color.parseColor(this.dialog.selectedTextColor);
					} else {
						this.dialog.monthItems.get(i).textColor = Color.parseColor(this.dialog.normalTextColor);
					}
				}
				((DateAdapter) this.dialog.monthWheel.getAdapter()).notifyDataSetChanged();
			}
		} else if (galleryView == this.dialog.yearWheel) {
			if (this.dialog.selectedYearIndex != selectedIndex) {
				this.dialog.selectedYearIndex = selectedIndex;
				for (int i = 0; i < this.dialog.yearItems.size(); i++) {
					if (i == selectedIndex) {
						this.dialog.yearItems.get(i).textColor = Color.parseColor(this.dialog.selectedTextColor);
					} else {
						this.dialog.yearItems.get(i).textColor = Color.parseColor(this.dialog.normalTextColor);
					}
				}
				// Year equals 1901 plus the position, so position 114 gives 2015; setYear may then
				// rebuild the day list.
				DateItem item = this.dialog.yearItems.get(selectedIndex);
				this.dialog.setYear(item.value);
				((DateAdapter) this.dialog.yearWheel.getAdapter()).notifyDataSetChanged();
			}
		}
	}

	final DatePickerDialog dialog;

	DateScrollListener(DatePickerDialog dialog) {
		this.dialog = dialog;
	}
}
