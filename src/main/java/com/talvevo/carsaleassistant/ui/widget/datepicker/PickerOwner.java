/*
 * Dialog for picking a day from today through 183 days ahead, plus an hour and a minute, on three
 * wheel views from one inflated layout. The constructor gives each wheel its own adapter and the
 * shared scroll-end listener, fills the items, selects the starting values and writes them to the
 * summary text. The scroll, confirm and cancel listeners read and write this dialog's
 * package-private fields directly. The content view is attached only when display() is called,
 * after show().
 */
package com.talvevo.carsaleassistant.ui.widget.datepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.ui.widget.wheel.GalleryScrollEndListener;
import com.talvevo.carsaleassistant.ui.widget.wheel.WheelView;
import com.talvevo.carsaleassistant.utils.DateFormateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class PickerOwner extends AlertDialog {

	private static final int[] daysInMonth = { 31, 28, 31, 30, 31, 30, 31, 31,
			30, 31, 30, 31 };

	/**
	 * May stay null; the confirm listener checks for that before calling it.
	 */
	DateTimeSelectListener listener = null;
	private View contentView = null;

	ArrayList<ColumnItem> hourItems = new ArrayList<ColumnItem>();
	ArrayList<ColumnItem> dayItems = new ArrayList<ColumnItem>();
	ArrayList<ColumnItem> minuteItems = new ArrayList<ColumnItem>();

	WheelView minuteWheel = null;
	WheelView hourWheel = null;
	WheelView dayWheel = null;

	private TextView displayText = null;

	/**
	 * Current selection, updated by the scroll listener and reported on confirm; date uses the
	 * yyyy-MM-dd form that the day list produces.
	 */
	int minute = 0;
	int hour = 0;
	String date = "";

	int selectedHourIndex = -1;
	int selectedDayIndex = -1;
	int selectedMinuteIndex = -1;

	/**
	 * Hex color strings, parsed with Color.parseColor each time an item is recolored.
	 */
	String selectedTextColor = "#4e4e4e";
	String normalTextColor = "#bebebe";

	private GalleryScrollEndListener wheelScrollListener = new DateTimeScrollListener(
			this);

	public PickerOwner(Context context, int theme,
			DateTimeSelectListener listener, String date, int hour, int minute) {

		super(context, theme);

		this.listener = listener;

		contentView = ((LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.dialog_datetime_picker, null);

		// findViewById is overridden below to search contentView, so these lookups work before
		// setContentView has run.
		displayText = (TextView) findViewById(R.id.display);

		minuteWheel = (WheelView) findViewById(R.id.minute);
		hourWheel = (WheelView) findViewById(R.id.hour);
		dayWheel = (WheelView) findViewById(R.id.day);

		minuteWheel.setOnEndFlingListener(wheelScrollListener);
		hourWheel.setOnEndFlingListener(wheelScrollListener);
		dayWheel.setOnEndFlingListener(wheelScrollListener);

		minuteWheel.setSoundEffectsEnabled(true);
		hourWheel.setSoundEffectsEnabled(true);
		dayWheel.setSoundEffectsEnabled(true);

		minuteWheel.setAdapter(new ColumnAdapter(this, getContext()));
		hourWheel.setAdapter(new ColumnAdapter(this, getContext()));
		dayWheel.setAdapter(new ColumnAdapter(this, getContext()));

		// Must follow setAdapter, because initValues casts each wheel's adapter to ColumnAdapter
		// and hands it items.
		initValues(date, hour, minute);

		bindClickListeners();

	}

	public PickerOwner(Context context, DateTimeSelectListener listener,
			String date, int hour, int minute) {
		this(context, R.style.DefaultThemeDialog, listener, date, hour, minute);
	}

	/**
	 * Rebuilds dayItems with 184 entries, today plus 0 to 183 days, and returns the index whose
	 * yyyy-MM-dd text equals the given date. If no entry matches, 0 (today) is returned; passing
	 * tomorrow's date returns 1.
	 */
	private int populateDays(String date) {
		int selectIndex = 0;
		dayItems.clear();
		for (int i = 0; i <= 183; i++) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.DATE, i);
			String day = sdf.format(calendar.getTime());

			String label = buildDayLabel(day);
			if (date.equals(day)) {
				selectIndex = i;
			}
			// The item value is the day offset i, which equals the item's list index.
			dayItems.add(new ColumnItem(this, i, label, date.equals(day)));
		}

		ColumnAdapter adapter = (ColumnAdapter) dayWheel.getAdapter();
		adapter.setItems(dayItems);

		return selectIndex;
	}

	void setHour(int h) {
		if (h != hour) {
			hour = h;
		}
	}

	private void initValues(String date, int hour, int minute) {
		this.minute = minute;
		this.hour = hour;
		this.date = date;

		// Hour and minute values equal their indices, so the later setSelection(hour) and
		// setSelection(minute) land on the matching items; a value outside 0 to 23 or 0 to 59
		// marks no item as selected.
		for (int i = 0; i < 24; i++) {
			hourItems.add(new ColumnItem(this, i, String.valueOf(i) + "时",
					i == hour));
		}

		for (int i = 0; i < 60; i++) {
			minuteItems.add(new ColumnItem(this, i, String.valueOf(i) + "分",
					i == minute));
		}
		ColumnAdapter adapter = (ColumnAdapter) hourWheel.getAdapter();
		adapter.setItems(hourItems);
		adapter = (ColumnAdapter) minuteWheel.getAdapter();
		adapter.setItems(minuteItems);

		int dayIndex = populateDays(date);
		dayWheel.setSelection(dayIndex);
		hourWheel.setSelection(hour);
		minuteWheel.setSelection(minute);

		updateDisplay(date, hour, minute);

	}

	/**
	 * setDay recovers the date by taking the part of this label before the first 周.
	 */
	private String buildDayLabel(String day) {
		String weekDay = DateFormateUtil.getWeekDay(day);
		return day + weekDay;
	}

	private void bindClickListeners() {
		contentView.findViewById(R.id.dialog_btn_ok).setOnClickListener(
				new DateTimeOkListener(this));

		contentView.findViewById(R.id.dialog_btn_cancel).setOnClickListener(
				new DateTimeCancelListener(this));
	}

	/**
	 * The argument is an index into dayItems; the date is cut from that item's label, and the day
	 * list is rebuilt with that date marked selected. The index populateDays returns is ignored,
	 * so the wheel position is not moved here.
	 */
	void setDay(int index) {
		date = dayItems.get(index).text.split("周")[0];
		populateDays(date);
	}

	/**
	 * For hour 9 and minute 5 this shows the date followed by " 09:05".
	 */
	final void updateDisplay(String date, int hour, int minute) {
		String hourStr = formatTwoDigits(hour);
		String minuteStr = formatTwoDigits(minute);
		String display = date + " " + hourStr + ":" + minuteStr;
		displayText.setText(display);
	}

	final void setMinute(int m) {
		if (m != minute) {
			minute = m;
		}
	}

	/**
	 * 7 becomes "07" and 12 stays "12"; a negative value is not padded.
	 */
	private String formatTwoDigits(int value) {
		return value < 10 ? "0" + String.valueOf(value) : String.valueOf(value);
	}

	/**
	 * The content view is set after show(), then the window is widened to match its parent while
	 * its height wraps the content.
	 */
	public void display() {
		show();
		setContentView(contentView);
		getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

	}

	/**
	 * Searches the inflated content view instead of the dialog window, which lets the constructor
	 * find views before the dialog is shown.
	 */
	@Override
	public View findViewById(int id) {
		return contentView.findViewById(id);
	}

}
