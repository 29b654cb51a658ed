/*
 * Presents a two-wheel month and year picker in a dialog. The constructor inflates the layout,
 * gives each wheel its own MonthYearAdapter and the shared MonthYearScrollListener, then fills
 * both lists and selects the initial values. Wheel stops update month and year through setMonth
 * and setYear, and the OK button passes them to the MonthYearSelectListener with month shifted to
 * 1 to 12. display must be used to show it, since it attaches the layout.
 */
package com.talvevo.carsaleassistant.ui.widget.datepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.ui.widget.wheel.GalleryScrollEndListener;
import com.talvevo.carsaleassistant.ui.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

public class MonthYearPickerDialog extends AlertDialog {
	/**
	 * May be null; OK then only closes the dialog.
	 */
	MonthYearSelectListener listener = null;
	private View contentView = null;

	ArrayList<MonthYearItem> monthItems = new ArrayList<MonthYearItem>();
	ArrayList<MonthYearItem> yearItems = new ArrayList<MonthYearItem>();

	WheelView monthWheel = null;
	WheelView yearWheel = null;

	/**
	 * Current selection; month is 0-based like Calendar until MonthYearOkListener adds 1.
	 */
	int month = 0;
	int year = 0;

	/**
	 * Last positions handled by the scroll listener; -1 until a wheel first stops.
	 */
	int selectedMonthIndex = -1;
	int selectedYearIndex = -1;

	String selectedTextColor = "#4e4e4e";
	String normalTextColor = "#bebebe";

	/**
	 * Built during field initialisation so it exists before the constructor attaches it to both
	 * wheels.
	 */
	private GalleryScrollEndListener wheelScrollListener = new MonthYearScrollListener(this);

	public MonthYearPickerDialog(Context context, MonthYearSelectListener listener, int initYear, int initMonth) {
		this(context, R.style.UnderlineDialog, listener, initYear, initMonth);
	}

	public MonthYearPickerDialog(Context context, int theme, MonthYearSelectListener listener, int initYear, int initMonth) {
		super(context, theme);
		this.listener = listener;
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and attached only in display, so findViewById is overridden to
		// search this view.
		contentView = inflater.inflate(R.layout.month_year_picker_dialog, null);

		monthWheel = (WheelView) findViewById(R.id.month);
		yearWheel = (WheelView) findViewById(R.id.year);

		monthWheel.setOnEndFlingListener(wheelScrollListener);
		yearWheel.setOnEndFlingListener(wheelScrollListener);

		monthWheel.setSoundEffectsEnabled(true);
		yearWheel.setSoundEffectsEnabled(true);

		monthWheel.setAdapter(new MonthYearAdapter(this, getContext()));
		yearWheel.setAdapter(new MonthYearAdapter(this, getContext()));

		// Must come after setAdapter, because initValues casts each wheel's adapter to fill it.
		initValues(initMonth, initYear);

		bindClickListeners();
	}

	/**
	 * Only stores the year; there is no day list here to rebuild.
	 */
	final void setYear(int year) {
		if (year != this.year) {
			this.year = year;

		}
	}

	private void initValues(int initMonth, int initYear) {
		this.month = initMonth;
		this.year = initYear;

		for (int i = Calendar.JANUARY; i <= Calendar.DECEMBER; i++) {
			// Value is the Calendar month 0 to 11, the label 1月 to 12月.
			monthItems.add(new MonthYearItem(this, i, String.valueOf(i + 1) + "月", i == initMonth));
		}

		// Years 2014 to 2079 inclusive, 66 entries; initYear is expected in this range.
		for (int i = 2014; i <= 2079; i++) {
			yearItems.add(new MonthYearItem(this, i, String.valueOf(i) + "年", i == initYear));
		}

		((MonthYearAdapter) monthWheel.getAdapter()).setItems(monthItems);
		((MonthYearAdapter) yearWheel.getAdapter()).setItems(yearItems);

		monthWheel.setSelection(initMonth);
		// Year to position, e.g. 2016 - 2014 = 2.
		yearWheel.setSelection(initYear - 2014);
	}

	private void bindClickListeners() {
		findViewById(R.id.ok).setOnClickListener(new MonthYearOkListener(this));
		findViewById(R.id.cancel).setOnClickListener(new MonthYearCancelListener(this));
	}

	final void setMonth(int month) {
		if (month != this.month) {
			this.month = month;
		}
	}

	/**
	 * Use this instead of show(); only this method attaches contentView.
	 */
	public void display() {
		show();
		setContentView(contentView);
	}

	/**
	 * Lookups search the inflated layout, which works before the dialog is shown.
	 */
	@Override
	public View findViewById(int id) {
		return contentView.findViewById(id);
	}
}
