/*
 * Shows a title line and a value, and on click opens one of four picker dialogs chosen by selType:
 * a list of items, a date, a time or a month. Each picker is seeded by parsing the current value
 * text, and falls back to the current moment when that text is empty or does not parse. The
 * listener objects handed to the dialogs are given this view. setContentText keeps valueText and
 * titleText in step, and list mode tracks selIndex against the cloned items list.
 */
package com.talvevo.carsaleassistant.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.ui.widget.datepicker.DatePickerDialog;
import com.talvevo.carsaleassistant.ui.widget.datepicker.MonthYearPickerDialog;
import com.talvevo.carsaleassistant.ui.widget.datepicker.PickerOwner;
import com.talvevo.carsaleassistant.ui.widget.datepicker.TextPickerDialog;
import com.talvevo.carsaleassistant.utils.DateFormateUtil;
import com.talvevo.carsaleassistant.utils.DateFormateUtil.DateFormater;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 选择控件，支持列表、日期、时间和月份选择
 */
public class DateSelView extends LinearLayout implements View.OnClickListener {

	private String titleColor = "#47586a";

	private String hintColor = "#848b92";

	/** 内容显示框 */
	private TextView titleText;
	private ImageView arrowIcon;
	private TextView valueText;

	/** 布局上下文 */
	private Context context;

	/** 选择类型，默认为列表选择类型 0：列表 1：日期 2：时间 3：月份 */
	private int selType = 0;
	/** 选择索引 */
	int selIndex = -1;
	/** 候选数据 */
	private ArrayList<String> items = new ArrayList<String>();
	/** 默认内容 */
	private String defaultText;
	private boolean editable = true;
	/** 是否显示箭头 */
	private boolean showArrow = true;
	/** 数据变化回调接口 */
	ValueSelectListener changeListener;

	public DateSelView(Context context) {
		super(context);
		init(context, null);
	}

	public DateSelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	/**
	 * Returns the position of the first item equal to text, or 0 when nothing matches, so an
	 * unknown value selects the first item rather than none.
	 */
	private int indexOfItem(String text) {
		int i = 0, count = items.size();
		for (i = 0; i < count; i++) {
			if (items.get(i).equals(text))
				return i;
		}
		return 0;
	}

	/**
	 * 小于10时在前面补0
	 */
	String twoDigit(int number) {
		// For example 7 becomes "07" and 12 stays "12".
		String numberString;
		if (number < 10)
			numberString = "0" + String.valueOf(number);
		else
			numberString = String.valueOf(number);
		return numberString;
	}

	private void refreshView() {
		titleText.setText(defaultText);
		if (showArrow)
			arrowIcon.setVisibility(View.VISIBLE);
		else
			arrowIcon.setVisibility(View.GONE);
		// When editable, an empty value takes the placeholder text.
		setEditable(editable);
	}

	/**
	 * Attributes are read before inflating, so refreshView can apply the title, the arrow
	 * visibility and the editable state once the child views are found.
	 */
	private void init(Context context, AttributeSet attrs) {
		this.context = context;
		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs,
					R.styleable.selviewattr);
			if (typedArray != null) {
				selType = typedArray.getInt(R.styleable.selviewattr_seltype, 0);
				editable = typedArray.getBoolean(R.styleable.selviewattr_editable, true);
				defaultText = typedArray.getString(R.styleable.selviewattr_title);
				showArrow = typedArray.getBoolean(R.styleable.selviewattr_drop_image, true);
				typedArray.recycle();
			}
		}
		View.inflate(context, R.layout.layout_seltextviewlayout, this);
		setOnClickListener(this);
		arrowIcon = (ImageView) this.findViewById(R.id.seltextviewlayout_image);
		valueText = (TextView) this.findViewById(R.id.seltextviewlayout_text);

		titleText = (TextView) this.findViewById(R.id.seltextviewlayout_title);
		refreshView();
	}

	/**
	 * Types outside 0 to 3 open nothing.
	 */
	private void showPicker() {
		switch (selType) {
		case 0:
			showListPicker();
			break;
		case 1:
			showDatePicker();
			break;
		case 2:
			showTimePicker();
			break;
		case 3:
			showMonthPicker();
		default:
			break;
		}
	}

	private void showDatePicker() {
		String date2Show = valueText.getText().toString();
		if (date2Show == null || date2Show.equals("")) {
			date2Show = DateFormateUtil.formatNow(
					DateFormateUtil.DateFormater.DD.getValue());
		}
		// The text is read as year-month-day separated by "-". The month is lowered by one because
		// the dialog, like Calendar, counts months from 0, so a month of 6 becomes 5.
		String[] dates = date2Show.split("-");

		int year = 0, month = 0, day = 0;
		try {
			year = Integer.parseInt(dates[0]);
			month = Integer.parseInt(dates[1]) - 1;
			day = Integer.parseInt(dates[2]);
		} catch (Exception e) {
			// Any text that does not yield three numbers, including the placeholder written by
			// setEditable, lands here, and the dialog opens on today.
			final Calendar c = Calendar.getInstance();
			year = c.get(Calendar.YEAR);
			month = c.get(Calendar.MONTH);
			day = c.get(Calendar.DAY_OF_MONTH);
		}
		new DatePickerDialog(context, new DateSelectListener(this), year,
				month, day).display();
	}

	private void showTimePicker() {
		String dateTime = valueText.getText().toString();
		if (dateTime == null || dateTime.equals("")) {
			dateTime = DateFormateUtil.formatNow(
					DateFormateUtil.DateFormater.NORMAL.getValue());
		}
		// Expects a date part and an "hour:minute" part separated by one space. The date part is
		// passed on to the dialog as text, while hour and minute are parsed.
		String[] dateTimes = dateTime.split(" ");
		String[] times;
		String date;
		int hourOfDay;
		int minute;
		try {
			times = dateTimes[1].split(":");
			date = dateTimes[0];
			hourOfDay = Integer.valueOf(times[0]);
			minute = Integer.valueOf(times[1]);
		} catch (Exception e) {
			// The fallback parses the current moment in the same format, so it relies on that
			// format containing a space and a colon.
			dateTimes = DateFormateUtil.formatNow(
					DateFormateUtil.DateFormater.NORMAL.getValue()).split(" ");
			times = dateTimes[1].split(":");
			date = dateTimes[0];
			hourOfDay = Integer.valueOf(times[0]);
			minute = Integer.valueOf(times[1]);
		}
		PickerOwner timeDialog = new PickerOwner(context,
				new TimeSelectListener(this), date, hourOfDay, minute);
		// Gravity is set before display so the dialog opens anchored to the bottom of the screen.
		timeDialog.getWindow().setGravity(Gravity.BOTTOM);
		timeDialog.display();

	}

	private void showListPicker() {
		if (items.size() == 0)
			return;
		TextPickerDialog textDialog = new TextPickerDialog(context,
				new TypeSelectListener(this), valueText.getText().toString(),
				items);
		textDialog.show();
	}

	private void showMonthPicker() {
		String monthString = valueText.getText().toString();
		if (monthString == null || monthString.equals("")) {
			monthString = DateFormateUtil.formatNow(
					DateFormateUtil.DateFormater.MONTH.getValue());
		}
		// 2010年6月
		String[] yearMonths = monthString.split("年");
		String yearString;
		String monthPart;

		int year = 0;
		int month = 0;

		try {
			yearString = yearMonths[0].trim();
			// The month is whatever precedes "月" in the second piece, so text of the form year年6月
			// gives month 5 after the zero-based shift.
			monthPart = yearMonths[1].split("月")[0].trim();
			year = Integer.valueOf(yearString);
			month = Integer.valueOf(monthPart) - 1;
		} catch (Exception e) {
			yearMonths = DateFormateUtil.formatNow(
					DateFormateUtil.DateFormater.MONTH.getValue()).split("年");
			yearString = yearMonths[0].trim();
			monthPart = yearMonths[1].split("月")[0].trim();
			year = Integer.valueOf(yearString);
			month = Integer.valueOf(monthPart) - 1;
		}

		MonthYearPickerDialog picker = new MonthYearPickerDialog(context,
				new YearMonthSelectListener(this), year, month);
		picker.getWindow().setGravity(Gravity.BOTTOM);
		picker.display();

	}

	/**
	 * 设置文字
	 * 
	 * @param text
	 */
	final void setContentText(String text) {
		// The title line mirrors the value, but an empty value restores defaultText there instead
		// of leaving it blank.
		valueText.setText(text);
		if (!"".equals(text))
			titleText.setText(text);
		else
			titleText.setText(defaultText);
	}

	/**
	 * 设置候选数据以及选择
	 * 
	 * @param items
	 * @param selValue
	 */
	public void setItems(ArrayList<String> items, String selValue) {
		if (items != null && items.size() > 0) {
			// The list is cloned so later changes to the caller's list do not alter the
			// candidates; a selValue not in the list selects the first item.
			this.items = (ArrayList<String>) items.clone();
			setSelItem(indexOfItem(selValue));
		} else {
			// Without items, the given value is shown as plain text and selIndex keeps its
			// previous value.
			this.items.clear();
			setContentText(selValue);
		}
	}

	/**
	 * 获取选中的索引
	 * 
	 * @return
	 */
	public int getSelIndex() {
		return selIndex;
	}

	/**
	 * 获取选中的值
	 * 
	 * @return
	 */
	public String getSelValue() {
		return valueText.getText().toString();
	}

	@Override
	public void onClick(View v) {
		showPicker();
	}

	/**
	 * 设置选择的数据
	 * 
	 * @param items
	 */
	public void setDataArray(ArrayList<String> items) {
		if (items != null && items.size() > 0) {
			this.items = (ArrayList<String>) items.clone();
			setSelItem(0);
		} else {
			this.items.clear();
			setContentText("");
		}
	}

	/**
	 * 设置默认的显示的文字
	 * 
	 * @param defaultText
	 */
	public void setDefaultText(String defaultText) {
		// Sets the shown value through setContentText; the defaultText field used for empty values
		// is left unchanged.
		setContentText(defaultText);
	}

	/**
	 * 设置控件是否可以编辑
	 * 
	 * @param editable
	 */
	public void setEditable(boolean editable) {
		// Disabling the view blocks clicks, so no picker opens. When the view is enabled with an
		// empty value, the placeholder text is written into valueText, and getSelValue then
		// returns it.
		this.editable = editable;
		if (editable) {
			setEnabled(true);
			if (valueText.getText().length() == 0)
				valueText.setText("请输入");
		} else {
			setEnabled(false);
		}
	}

	/**
	 * 添加值变化接口
	 * 
	 * @param changeListener
	 */
	public void setOnDataChangeListener(ValueSelectListener changeListener) {
		this.changeListener = changeListener;
	}

	/**
	 * 设置当前选择项
	 * 
	 * @param itemIndex
	 */
	public void setSelItem(int itemIndex) {
		// An out-of-range index clears the shown value but leaves selIndex at its earlier value,
		// so getSelIndex still reports the previous selection.
		if (itemIndex >= 0 && itemIndex < items.size()) {
			this.selIndex = itemIndex;
			setContentText(items.get(itemIndex));
		} else {
			setContentText("");
		}
	}

	/**
	 * 设置选择框显示类型
	 * 
	 * @param selType
	 */
	public void setSelType(int selType) {
		// Takes effect on the next click; the current value text is not converted.
		this.selType = selType;
	}

	public void setTitle(String title) {
		// Writes the title line directly; the next setContentText call replaces it with the value
		// or with defaultText.
		titleText.setText(title);
	}
}
