/*
 * Presents a three-wheel day, month and year picker in a dialog. The constructor inflates the
 * layout, gives each wheel its own DateAdapter plus the shared DateScrollListener, fills the month
 * and year lists, and builds the day list for the initial month. When a wheel stops, the scroll
 * listener calls setDay, setMonth or setYear, and a changed month or year rebuilds the day list to
 * fit that month. The OK button hands year, 0-based month and day to the DateSelectListener;
 * display must be used to show the dialog, since it attaches the layout.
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

public class DatePickerDialog extends AlertDialog {

	/**
	 * Indexed by the 0-based month. For February populateDays uses 28 or 29 instead.
	 */
	private static final int[] daysInMonth = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
	/**
	 * May be null; OK then only closes the dialog.
	 */
	DateSelectListener listener = null;
	private View contentView = null;

	ArrayList<DateItem> monthItems = new ArrayList<DateItem>();
	ArrayList<DateItem> yearItems = new ArrayList<DateItem>();
	ArrayList<DateItem> dayItems = new ArrayList<DateItem>();

	WheelView dayWheel = null;
	WheelView monthWheel = null;
	WheelView yearWheel = null;

	/**
	 * Current selection; month uses Calendar's 0-based numbering and day starts at 1.
	 */
	int day = 0;
	int month = 0;
	int year = 0;
	
	/**
	 * Wheel positions last handled by DateScrollListener; -1 means none yet, so the first stop at
	 * a real position is processed.
	 */
	int selectedMonthIndex = -1;
	int selectedYearIndex = -1;
	int selectedDayIndex = -1;
	
	/**
	 * Hex colour strings parsed with Color.parseColor by items, adapters and the scroll listener.
	 */
	String selectedTextColor = "#4e4e4e";
	String normalTextColor = "#bebebe";

	/**
	 * Created during field initialisation, before the constructor registers it; one instance
	 * serves all three wheels and tells them apart by reference.
	 */
	private GalleryScrollEndListener wheelScrollListener = new DateScrollListener(this);

	public DatePickerDialog(Context context, DateSelectListener listener, int initYear, int initMonth, int initDay) {
		this(context, R.style.UnderlineDialog, listener, initYear, initMonth, initDay);
	}

	public DatePickerDialog(Context context, int theme, DateSelectListener listener, int initYear, int initMonth, int initDay) {
		super(context, theme);
		this.listener = listener;
		// Inflated without a parent and attached only in display, which is why findViewById is
		// overridden to search this view.
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.date_picker_dialog, null);

		// Uses the overridden findViewById, since the dialog itself has no content at this point.
		dayWheel = (WheelView) findViewById(R.id.day);
		monthWheel = (WheelView) findViewById(R.id.month);
		yearWheel = (WheelView) findViewById(R.id.year);

		dayWheel.setOnEndFlingListener(wheelScrollListener);
		monthWheel.setOnEndFlingListener(wheelScrollListener);
		yearWheel.setOnEndFlingListener(wheelScrollListener);

		dayWheel.setSoundEffectsEnabled(true);
		monthWheel.setSoundEffectsEnabled(true);
		yearWheel.setSoundEffectsEnabled(true);
		
		dayWheel.setAdapter(new DateAdapter(this, getContext()));
		monthWheel.setAdapter(new DateAdapter(this, getContext()));
		yearWheel.setAdapter(new DateAdapter(this, getContext()));

		// Must follow setAdapter, because initValues and populateDays cast each wheel's adapter
		// and fill it.
		initValues(initDay, initMonth, initYear);
		
		bindClickListeners();
	}

	/**
	 * Gregorian rule: divisible by 4 but not by 100, or divisible by 400; 2000 is leap, 1900 is
	 * not.
	 */
	private boolean isLeapYear(int year) {
		if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0))
			return true;
		else
			return false;
	}
	
	/**
	 * Rebuilds dayItems for the given month and flags selectday; month indexes daysInMonth, so it
	 * must lie in 0 to 11.
	 */
	private void populateDays(int year, int month, int selectday) {
		dayItems.clear();
		int maxDay = daysInMonth[month];

		if (Calendar.FEBRUARY == month) {
			if (isLeapYear(year)) {
				maxDay = 29;
			} else {
				maxDay = 28;
			}
		}
		// Clamps the day to the new month's length, e.g. Jan 31 becomes Apr 30.
		if (selectday > maxDay) {
			selectday = day = maxDay;
		}

		for (int i = 1; i <= maxDay; i++) {
			// Labels read like 1日, and value equals position + 1, which DateScrollListener relies
			// on.
			dayItems.add(new DateItem(this, i, String.valueOf(i) + "日", i == selectday));
		}
		((DateAdapter) dayWheel.getAdapter()).setItems(dayItems);
	}

	private void bindClickListeners() {
		findViewById(R.id.ok).setOnClickListener(new DateOkListener(this));
		findViewById(R.id.cancel).setOnClickListener(new DateCancelListener(this));
	}

	/**
	 * Stores the day only; unlike setYear and setMonth it never rebuilds the day list.
	 */
	final void setDay(int day) {
		if (day != this.day) {
			this.day = day;
		}
	}

	/**
	 * Order matters: the lists must be in the adapters before setSelection, and the day list needs
	 * month and year set first.
	 */
	private void initValues(int initDay, int initMonth, int initYear) {
		this.day = initDay;
		this.month = initMonth;
		this.year = initYear;

		for (int i = Calendar.JANUARY; i <= Calendar.DECEMBER; i++) {
			// Value is the Calendar month 0 to 11, while the label shows 1月 to 12月.
			monthItems.add(new DateItem(this, i, String.valueOf(i + 1) + "月", i == initMonth));
		}

		// Years 1901 to 2079 inclusive, 179 entries; position 0 is 1901, so initYear is expected
		// inside this range.
		for (int i = 1901; i <= 2079; i++) {
			yearItems.add(new DateItem(this, i, String.valueOf(i) + "年", i == initYear));
		}
		
		((DateAdapter) monthWheel.getAdapter()).setItems(monthItems);
		((DateAdapter) yearWheel.getAdapter()).setItems(yearItems);
		
		populateDays(initYear, initMonth, initDay);
		
		monthWheel.setSelection(initMonth);
		// Year to position, e.g. 2015 - 1901 = 114.
		yearWheel.setSelection(initYear - 1901);
		// Day 1 sits at position 0, so day 15 selects position 14.
		dayWheel.setSelection(initDay - 1);
	}

	/**
	 * A new year can change February's length, so the day list is rebuilt with the current month
	 * and day.
	 */
	final void setYear(int year) {
		if (year != this.year) {
			this.year = year;

			populateDays(this.year, this.month, this.day);
		}
	}

	/**
	 * A new month can have fewer days, so populateDays rebuilds the list and may lower day, e.g.
	 * 31 to 30.
	 */
	final void setMonth(int month) {
		if (month != this.month) {
			this.month = month;

			populateDays(this.year, this.month, this.day);
		}
	}

	/**
	 * Use this instead of show(); only this method attaches contentView to the dialog.
	 */
	public void display() {
		show();
		setContentView(contentView);
	}
	/**
	 * Every lookup in this class searches the inflated layout, whether or not it has been
	 * attached.
	 */
	@Override
	public View findViewById(int id) {
		return contentView.findViewById(id);
	}
}
