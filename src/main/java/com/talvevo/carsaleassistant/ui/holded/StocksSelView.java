/*
 * A row widget for picking one stock by its vehicle frame number. setStocks loads a list and opens
 * a TextPickerDialog over the frame numbers, with a StockSelectListener that is given this view.
 * setSelItem records the chosen index, the Stock and the shown text. Layout attributes set the
 * title, the divider lines and whether the row is editable.
 */
package com.talvevo.carsaleassistant.ui.holded;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.domain.Stock;
import com.talvevo.carsaleassistant.ui.widget.OnDataChangeListener;
import com.talvevo.carsaleassistant.ui.widget.datepicker.TextPickerDialog;

import java.util.ArrayList;
import java.util.List;

public class StocksSelView extends LinearLayout{
	private int displayMode = 0;
	
	private Context context;
	private ImageView arrowIcon;
	TextView valueText;
	private boolean editable = true;
	private String title;
	private boolean showTopLine;
	private boolean showBottomLine;
	private TextView titleView;
	private View topLine;
	private View bottomLine;
	
	OnDataChangeListener changeListener;
	
	/**
	 * -1 until setSelItem takes a valid index. setStocks resets neither this nor selStock.
	 */
	int selIndex = -1;
	
	/**
	 * Parallel to frameNumbers: frameNumbers.get(i) is the frame number of stocks.get(i), which
	 * setSelItem relies on.
	 */
	List<Stock> stocks = new ArrayList<Stock>();
	private ArrayList<String> frameNumbers = new ArrayList<String>();
	

	public StocksSelView(Context ctx) {
		super(ctx);
		init(ctx, null);
	}
	
	public StocksSelView(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		init(ctx, attrs);
	}
	
	private void init(Context ctx, AttributeSet attrs){
		context = ctx;
		if(attrs!=null){
			// The defaults are mode 0, editable, top line shown, bottom line hidden and no title.
			TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.selviewattr);
			if(array!=null){
				displayMode = array.getInt(R.styleable.selviewattr_seltype, 0);
				editable = array.getBoolean(R.styleable.selviewattr_editable, true);
				title = array.getString(R.styleable.selviewattr_title);
				showTopLine = array.getBoolean(R.styleable.selviewattr_top_divider, true);
				showBottomLine = array.getBoolean(R.styleable.selviewattr_buttom_divider, false);
				array.recycle();
			}
		}
		
		// The layout is inflated after the attributes are read, and applyAttributes needs its
		// child views, so this order must stay.
		inflate(context, R.layout.sel_view, this);
		arrowIcon = (ImageView)findViewById(R.id.arrow_icon);
		valueText = (TextView)findViewById(R.id.popular_car_value_text);
		titleView = (TextView)findViewById(R.id.header_title_txt);
		topLine = findViewById(R.id.top_colored_line);
		bottomLine = findViewById(R.id.bottom_colored_line);
		applyAttributes();
	}
	
	private void applyAttributes(){
		// An empty or missing title hides the title view instead of showing blank text.
		if(TextUtils.isEmpty(title)){
			titleView.setVisibility(View.GONE);
		}else{
			titleView.setText(title);
		}
		
		if(showTopLine){
			topLine.setVisibility(View.VISIBLE);
		}else{
			topLine.setVisibility(View.GONE);
		}
		if(showBottomLine){
			bottomLine.setVisibility(View.VISIBLE);
		}else{
			bottomLine.setVisibility(View.GONE);
		}
		
		setEditable(editable);
	}
	
	private void openDialog(){
		// With no stocks loaded, a picker request does nothing.
		if(frameNumbers.size()==0)
			return;
		// The picker shows the first row when the text is not in the list, so that row is the one OK
		// picks.
		String text = frameNumbers.contains(valueText.getText().toString()) ? valueText.getText().toString() : frameNumbers.get(0);
		TextPickerDialog dialog = new TextPickerDialog(context, new StockSelectListener(this), text, frameNumbers);
		dialog.show();
	}
	
	public void showPicker(){
		openDialog();
	}
	
	/**
	 * Old entries are dropped even when the new list is null or empty. A non-empty list is kept by
	 * reference, and the next call leaves it as it is. It also opens the picker right away.
	 */
	public void setStocks(List<Stock> items){
		stocks = new ArrayList<Stock>();
		frameNumbers.clear();
		
		if(items==null || items.size()<=0)
			return;
		
		stocks = items;
		
		for(Stock stock : stocks){
			frameNumbers.add(stock.getVehicleFrameNumber());
		}
		showPicker();
	}
	
	public int getSelIndex(){
		return selIndex;
	}
	
	Stock selStock = null;
	
	public Stock getSelStock(){
		return selStock;
	}
	
	public String getSelValue(){
		return valueText.getText().toString();
	}
	
	public void setDefaultText(String value){
		valueText.setText(value);
	}
	
	/**
	 * A read-only row is disabled and also hides its arrow icon.
	 */
	public void setEditable(boolean editable){
		this.editable = editable;
		if(this.editable){
			setEnabled(true);
			arrowIcon.setVisibility(View.VISIBLE);
		}else{
			setEnabled(false);
			arrowIcon.setVisibility(View.GONE);
		}
	}
	
	public void setOnDataChangeListener(OnDataChangeListener listener){
		this.changeListener = listener;
	}
	
	/**
	 * An out-of-range index only clears the text, and selIndex and selStock keep their old values.
	 * For example, with three stocks, idx 3 blanks the row but getSelIndex still returns the
	 * previous choice.
	 */
	public void setSelItem(int idx){		
		if(idx<0 || idx>=frameNumbers.size()){
			valueText.setText("");
			return;
		}
		selIndex = idx;
		selStock = stocks.get(idx);
		valueText.setText(frameNumbers.get(idx));
	}
}
