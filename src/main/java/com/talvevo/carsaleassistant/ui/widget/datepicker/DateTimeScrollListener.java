/*
 * Reacts when one of the picker's three wheels stops scrolling. It writes the new position to the
 * shared dialog's selected index for that wheel and pushes the chosen value into the dialog's
 * minute, hour or date. It recolors that wheel's items so only the one at the new position uses
 * the highlight color. It then redraws the wheel and refreshes the dialog's summary text.
 */
package com.talvevo.carsaleassistant.ui.widget.datepicker;

import android.graphics.Color;

import com.talvevo.carsaleassistant.ui.widget.wheel.GalleryScrollEndListener;
import com.talvevo.carsaleassistant.ui.widget.wheel.TosGallery;

class DateTimeScrollListener implements GalleryScrollEndListener {

	final PickerOwner dialog;

	DateTimeScrollListener(PickerOwner dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onGalleryScrollEnd(TosGallery view) {
		int position = view.getSelectedItemPosition();

		if (view == dialog.minuteWheel) {
			// A stop on the already recorded position returns early, so no recoloring or display
			// refresh happens.
			if (dialog.selectedMinuteIndex == position) {
				return;
			}
			dialog.selectedMinuteIndex = position;
			ColumnItem item = dialog.minuteItems.get(position);

			// Minute items are built with value equal to their index, 0 to 59.
			dialog.setMinute(item.value);

			for (int i = 0; i < dialog.minuteItems.size(); i++) {
				if (i == position) {
					dialog.minuteItems.get(i).textColor = Color
							.parseColor(dialog.selectedTextColor);
				} else {
					dialog.minuteItems.get(i).textColor = Color
							.parseColor(dialog.normalTextColor);
				}
			}

			((ColumnAdapter) dialog.minuteWheel.getAdapter())
					.notifyDataSetChanged();

		} else if (view == dialog.hourWheel) {

			if (dialog.selectedHourIndex == position) {
				return;
			}

			dialog.selectedHourIndex = position;
			ColumnItem item = dialog.hourItems.get(position);

			// Hour item values equal their index, 0 to 23.
			dialog.setHour(item.value);

			for (int i = 0; i < dialog.hourItems.size(); i++) {
				if (i == position) {
					dialog.hourItems.get(i).textColor = Color
							.parseColor(dialog.selectedTextColor);
				} else {
					dialog.hourItems.get(i).textColor = Color
							.parseColor(dialog.normalTextColor);
				}
			}

			((ColumnAdapter) dialog.hourWheel.getAdapter())
					.notifyDataSetChanged();

		} else if (view == dialog.dayWheel) {

			if (dialog.selectedDayIndex == position) {
				return;
			}
			// The index starts at -1 in the dialog, so the first stop on any day position counts
			// as a change.
			dialog.selectedDayIndex = position;

			for (int i = 0; i < dialog.dayItems.size(); i++) {
				if (i == position) {
					dialog.dayItems.get(i).textColor = Color
							.parseColor(dialog.selectedTextColor);
				} else {
					dialog.dayItems.get(i).textColor = Color
							.parseColor(dialog.normalTextColor);
				}
			}
			ColumnItem item = dialog.dayItems.get(position);
			// A day item's value is its offset in days from today, which equals its list index, so
			// setDay can use it as an index.
			dialog.setDay(item.value);
			((ColumnAdapter) dialog.dayWheel.getAdapter())
					.notifyDataSetChanged();

		}

		// Reached for every stop that was not returned early, so the summary always shows the
		// fields just updated.
		dialog.updateDisplay(dialog.date, dialog.hour, dialog.minute);

	}

}
