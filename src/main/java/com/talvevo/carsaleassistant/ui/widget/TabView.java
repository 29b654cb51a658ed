/*
 * Shows one tab title from the tab_view layout with an indicator bar beneath it, and keeps the
 * tab's position. Selecting turns the title white and shows the bar; deselecting turns it grey and
 * hides it. Each new tab starts deselected.
 */
package com.talvevo.carsaleassistant.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvevo.carsaleassistant.R;

public class TabView extends LinearLayout {

	private Context context;
	private TextView titleView;
	private String title;
	// 底部指示色块
	private LinearLayout indicator;
	// 当前Tab的位置索引
	private int index = 0;
	
	// 构造函数
	public TabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public TabView(Context context, String title, int index) {
		super(context);
		// Fields are set before init so the title is shown when the layout is built.
		this.index = index;
		this.title = title;
		this.context = context;
		init();
	}

	private void init() {
	
		inflate(context, R.layout.tab_view, this);
		
		titleView = (TextView)findViewById(R.id.title_text);
		// With the XML constructor title is still null here, so the title shows empty text.
		titleView.setText(title);
		
		indicator = (LinearLayout)findViewById(R.id.warn_text);
		setSelectedStatus(false);
	}

	// 取索引
	public int getIndex() {
		return index;
	}
	
	// 设置索引
	public void setIndex(int index) {
		this.index = index;
	}

	public void setSelectedStatus(boolean selected) {
		
		int textColor;
		if (selected) {
			textColor = Color.parseColor("#ffffff");
			indicator.setVisibility(View.VISIBLE);
		} else {
			textColor = Color.parseColor("#8e8e8e");
			indicator.setVisibility(View.GONE);
		}
		
		titleView.setTextColor(textColor);
	}
}
