/*
 * Shows a hint label, a value line and an arrow, and on click opens a picker chosen by selType: 0
 * for a string list, 1 for a date, 2 for date and time, 3 for year and month. Each picker gets a
 * callback from this package that writes the choice back through setContentText; the list callback
 * also sets selIndex and fires dataChangeListener. A picker's start value is parsed from the
 * displayed text, falling back to the current time when it does not parse.
 */
package com.talvevo.carsaleassistant.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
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

import java.util.ArrayList;
import java.util.Calendar;

public class SelView extends LinearLayout implements View.OnClickListener {

	// 当前数据选择类型
	private int selType = 0;
	// 默认选中的索引
	int selIndex = -1;
	// 选择器 箭头图片
	private ImageView arrowIcon;
	// 选择器内容西安散
	private TextView contentText;
	/**
	 * Kept from construction so the pickers can be created later on click.
	 */
	private Context context;
	// 提示信息
	private TextView hintView;
	private View topDivider;
	private View bottomDivider;
	
	private String hintText;
	// 数据源
	private ArrayList<String> items = new ArrayList<String>();
	
	// 是否可编辑
	private boolean editable = true;
	// 文本默认色调
	private String normalColor = "#47586a";
	// 文本提示色调
	private String hintColor = "#848b92";
	// 是否显示顶部分割线
	private boolean showTopDivider = true;
	// 是否显示底部分割线
	private boolean showBottomDivider = false;
	// 数据改变回调监听器
	OnDataChangeListener dataChangeListener;
	
	public SelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public SelView(Context context) {
		super(context);
		init(context, null);
	}
	
	/**
	 * Returns the first matching position, or 0 when nothing matches, so for items A and B and
	 * value C the first item is shown.
	 */
	private int indexOfItem(String value) {
		
		int size = items.size();
		for (int i = 0; i < size; i++) {
			if (items.get(i).equals(value))
				return i;
		}
		
		return 0;
	}

	/**
	 * Pads single digits for clock text: 7 gives 07 while 12 stays 12.
	 */
	String formatTwoDigits(int value) {
		return value < 10 ? "0" + String.valueOf(value) : String.valueOf(value);
	}

	private void refreshViews() {
		
		// An empty hint hides the label; a non-empty one only sets its text and leaves visibility
		// to the layout.
		if (TextUtils.isEmpty(hintText))
			this.hintView.setVisibility(View.GONE);
		else
			this.hintView.setText(this.hintText);
		
		if (showTopDivider)
			topDivider.setVisibility(View.VISIBLE);
		else
			topDivider.setVisibility(View.GONE);
		
		if (showBottomDivider)
			bottomDivider.setVisibility(View.VISIBLE);
		else
			bottomDivider.setVisibility(View.GONE);
		
		// setEditable(true) puts the 请输入 placeholder into an empty content text.
		setEditable(editable);
	}
	
	/**
	 * Attributes are read before inflating so editable is known when the click listener is
	 * decided; refreshViews needs the views looked up below.
	 */
	private void init(Context context, AttributeSet attrs) {
		
		this.context = context;
		
		if (attrs != null) {
			TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.selviewattr);
			if (arr != null) {
				selType = arr.getInt(R.styleable.selviewattr_seltype, 0);
				editable = arr.getBoolean(R.styleable.selviewattr_editable, true);
				hintText = arr.getString(R.styleable.selviewattr_title);
				showTopDivider = arr.getBoolean(R.styleable.selviewattr_top_divider, true);
				showBottomDivider = arr.getBoolean(R.styleable.selviewattr_buttom_divider, false);
				arr.recycle();
			}
		}
		
		inflate(context, R.layout.view_sel, this);
		
		// The listener is attached only here; setEditable later changes enabled state and the
		// arrow, not the listener.
		if (editable)
			setOnClickListener(this);
		
		this.arrowIcon = (ImageView)this.findViewById(R.id.sel_arrow_icon);
		this.contentText = (TextView)this.findViewById(R.id.sel_content);
		
		this.hintView = (TextView)this.findViewById(R.id.title_text);
		this.topDivider = findViewById(R.id.top_divider);
		this.bottomDivider = findViewById(R.id.bottom_divider);
		
		refreshViews();
	}
	
	/**
	 * 选择数据
	 */
	private void openPicker() {
		
		// Any other selType makes a click do nothing.
		switch (this.selType) {
		case 0: // 选择数组中的内容
			showListPicker();
			break;
		case 3: // 选择月份
			showMonthPicker();
			break;
		case 1: // 选择日期
			showDatePicker();
			break;
		case 2: // 选择日期和时间（时分）
			showTimePicker();
			break;
		default:
			break;
		}
	}
	
	/**
	 * 选择日期
	 */
	private void showDatePicker() {
	    
	    int year;
	    int month;
	    int date;
	    
	    // The text may be the 请输入 placeholder, which has no dash and fails parsing below.
	    String data = contentText.getText().toString();
	    if(null == data || data.equals("")){
	    	data = DateFormateUtil.formatNow(DateFormateUtil.DateFormater.DD.getValue());
	    }
	    // Text ending in -5-9 gives month index 4 and date 9; any parse or index error falls back
	    // to today from Calendar.
	    String [] date_tmp = data.split("-");
	    try {
	        year = Integer.parseInt(date_tmp[0]);
	        month = Integer.parseInt(date_tmp[1]) - 1;
	        date = Integer.parseInt(date_tmp[2]);
        } catch (Exception e) {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            date = calendar.get(Calendar.DATE);
        }
	    DatePickerDialog pickerDialog = new DatePickerDialog(context, new DatePickCallback(this), year, month, date);
	    pickerDialog.display();
	}

	/**
	 * 选择日期和时间
	 */
	private void showTimePicker() {
		 String timeStr = contentText.getText().toString();
		 // Expected layout is a date, a space and H:M, the same text DateTimePickCallback writes.
		 timeStr = (null == timeStr || timeStr.equals("")) ? DateFormateUtil.formatNow(DateFormateUtil.DateFormater.NORMAL.getValue()) : timeStr;
		 String[] init = timeStr.split(" ");
	     // With no space the time part is empty, so the parse below throws and the fallback runs,
	     // as it does for the placeholder.
	     String[] initTime = (init.length > 1 ? init[1] : "").split(":");
	     
	     String date;
	     int hour, minute;
	     try {
	    	 
			date = init[0];
	    	hour = Integer.valueOf(initTime[0]);
	    	 minute = Integer.valueOf(initTime[1]);
	        
         } catch (Exception e) {
             // 兼容参数timeStr格式错误的情况
        	 String time = DateFormateUtil.formatNow(DateFormateUtil.DateFormater.NORMAL.getValue());
        	 // The fallback splits the current time the same way, so it relies on the NORMAL
        	 // format holding a space and a colon.
        	 String[] date_ = time.split(" ");
        	 String[] time_ = date_[1].split(":");

        	 date = date_[0];
     	     hour = Integer.valueOf(time_[0]);
     	     minute = Integer.valueOf(time_[1]);
        }
	    PickerOwner timePickerDialog = new PickerOwner(context, new DateTimePickCallback(this), date, hour, minute);
	    timePickerDialog.getWindow().setGravity(Gravity.BOTTOM);
	    timePickerDialog.display();	
	}

	/**
	 * 选择内容
	 */
	private void showListPicker() {
		
		// With no items there is nothing to pick, so a click does nothing.
		if (items.size() == 0)
			return;
		
		// The current text is passed as the initial choice, which may be the placeholder rather
		// than an item.
		TextPickerDialog pickerDialog = new TextPickerDialog(context, new ListPickCallback(this),
				contentText.getText().toString(), items);
		pickerDialog.show();
	}
	
	/**
	 * 选择月份
	 */
	private void showMonthPicker() {
		 String timeStr = contentText.getText().toString();
		 timeStr = (null == timeStr || timeStr.equals("")) ? DateFormateUtil.formatNow(DateFormateUtil.DateFormater.MONTH.getValue()) : timeStr;
		 // Text with 5 before 月 gives month index 4; a missing 年 leaves the month part empty and
		 // the fallback runs.
		 String[] init = timeStr.split("年");
	     String year_ = init[0].trim();
	     String month_ = (init.length > 1 ? init[1] : "").split("月")[0].trim();
	     
	     int year, month;
	     try {
	    	year = Integer.valueOf(year_);
	         month = Integer.valueOf(month_) - 1;
	     } catch (Exception e) {
        	 String time = DateFormateUtil.formatNow(DateFormateUtil.DateFormater.MONTH.getValue());
        	 String[] date_ = time.split("年");
	     	 year_ = date_[0].trim();
	     	 month_ = date_[1].split("月")[0].trim();

	     	 year = Integer.valueOf(year_);
	     	 month = Integer.valueOf(month_) - 1;
        }
	    MonthYearPickerDialog monthPickerDialog = new MonthYearPickerDialog(context, new MonthPickCallback(this), year, month);
	    monthPickerDialog.getWindow().setGravity(Gravity.BOTTOM);
	    monthPickerDialog.display();	
	}

	final void setContentText(String value) {
		contentText.setText(value);
	}
	
	/**
	 * 设置数据
	 * @param array 数据
	 * @param selIndex 默认选中项
	 */
	public void setItems(ArrayList<String> array, int selIndex) {
		
		// clone gives a shallow copy, so later changes to the caller's list do not reach items.
		if (array != null && array.size() > 0) {
			items = (ArrayList<String>) array.clone();
			setSelItem(selIndex);
		} else {
			// A null or empty array clears both the items and the shown text.
			items.clear();
			setContentText("");
		}
	}
	
	/**
	 * 默认选中项节点的名字
	 */
	public void setItemsByValue(ArrayList<String> array, String selName) {
		
		if (array != null && array.size() > 0) {
			items = (ArrayList<String>) array.clone();
			setSelItem(indexOfItem(selName));
		} else {
			items.clear();
			// With no items the given name is shown as is.
			setContentText(selName);
		}
	}
	
	public int getSelIndex() {
		return selIndex;
	}
	
	public String getSelValue() {
		
		// Returns the displayed text, which can be the placeholder or a formatted date rather than
		// an item.
		return contentText.getText().toString();
	}
	
	@Override
	public void onClick(View v) {
		openPicker();
	}
	
	public void setDataArray(ArrayList<String> dataArray) {
		
		if (dataArray != null && dataArray.size() > 0) {
			items = (ArrayList<String>) dataArray.clone();
			// A non-empty array always starts on its first item.
			setSelItem(0);
		} else {
			items.clear();
			setContentText("");
		}
	}
	
	public void setDefaultText(String defaultText) {
		setContentText(defaultText);
	}
	
	public void setEditable(boolean editable) {
		
		this.editable = editable;
		if (this.editable) {
			setEnabled(true);
			this.arrowIcon.setVisibility(View.VISIBLE);
			// The placeholder is only set when the text is empty, so existing content is kept.
			if (this.contentText.getText().length() == 0)
				this.contentText.setText("请输入");
		} else {
			setEnabled(false);
			this.arrowIcon.setVisibility(View.GONE);
		}
	}
	
	public void setOnDataChangeListener(OnDataChangeListener listener) {
		this.dataChangeListener = listener;
	}
	
	public void setSelItem(int index) {
		
		// An out-of-range index clears the text and leaves selIndex as it was.
		if (index < 0 || index >= items.size()) {
			setContentText("");
		} else {
			selIndex = index;
			setContentText(items.get(index));
		}
	}

	public void setSelType(int type) {
		// Takes effect on the next click, since openPicker reads selType each time.
		selType = type;
	}
}
