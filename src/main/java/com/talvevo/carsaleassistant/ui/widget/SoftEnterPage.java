/*
 * Shows a full-screen ViewPager of guide images with a row of indicator dots at the bottom. The
 * constructor decodes every page bitmap, builds the dots and marks the first, but the pager stays
 * empty until setupPages attaches a WelcomePagerAdapter. A SoftEnterPageChangeListener then calls
 * setCurrentTip as pages change, swapping each dot's background between the two tip images.
 */
package com.talvevo.carsaleassistant.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talvevo.carsaleassistant.R;
import com.talvevo.carsaleassistant.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 软件欢迎页面
 */
public class SoftEnterPage extends RelativeLayout {

	private ViewPager viewPager;
	
	// 显示的页面ID
	private int[] pageImageIds = {
			R.drawable.pic_guide_01, 
			R.drawable.pic_guide_08, 
			R.drawable.pic_guide_09, 
			R.drawable.pic_guide_10
	};
	
	/**
	 * Index 0 is the image of the current page's dot and index 1 the image of every other dot.
	 */
	private int[] tipImageIds = {
			R.drawable.flag_02,
			R.drawable.flag_01
	};
	
	// 提示视图
	private ImageView[] tipViews;
	
	// 页面视图
	private List<View> pageViews = new ArrayList<View>();
	
	private WelcomePagerAdapter adapter;
	private Context context;
	
	public SoftEnterPage(Context context) {
		this(context, null);
	}
	
	public SoftEnterPage(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	private void init() {
		
		// 加载页面
		viewPager = new ViewPager(context);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Alpha 00 makes the pager background fully transparent.
		viewPager.setBackgroundColor(Color.parseColor("#00ffffff"));
		addView(viewPager, params);
		// Pages are built before tips, and the pager is added first, so the dot row drawn later
		// sits on top of it.
		addPages();
		
		// 底部游标层
		addTips();
		setCurrentTip(0);
	}
	
	/**
	 * 加入当前位置提示
	 */
	private void addTips() {
		
		int size = pageImageIds.length;
		
		// With one page or fewer no dots are built and tipViews stays null, which setCurrentTip
		// checks for.
		if (size <= 1) return;
		// 添加底部背景层
		LinearLayout layout = new LinearLayout(context);
		tipViews = new ImageView[size];
		for (int i = 0; i < size; i++) {
			
			ImageView iview = new ImageView(context);
			LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(
					new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			if (i != 0)
				lparam.leftMargin = 32;
			// Every dot starts unselected; init then marks dot 0.
			iview.setBackgroundResource(tipImageIds[1]);
			layout.addView(iview, lparam);
			tipViews[i] = iview;			
		}
		
		RelativeLayout.LayoutParams rr = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rr.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		rr.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// Margins here and the 32 between dots are raw pixels, not density-scaled.
		rr.bottomMargin = 20;
		addView(layout, rr);
	}

	private void addPages() {
		
		pageViews.clear();
		for (int i = 0; i < pageImageIds.length; i++) {
			
			View view = View.inflate(context, R.layout.soft_enter_page, null);
			// All page bitmaps are decoded now and held in pageViews for the life of the view.
			BitmapDrawable drawable = new BitmapDrawable(BitmapUtils.decodeResource(context, pageImageIds[i]));
			view.setBackgroundDrawable(drawable);
			pageViews.add(view);
		}
	}

	final void setCurrentTip(int index) {
		
		// Skips work when no dots were built.
		if (tipViews == null || tipViews.length == 0)
			return;
		
		for (int i = 0; i < tipViews.length; i++) {
			// An index outside the array leaves every dot unselected.
			if (i == index)
				tipViews[i].setBackgroundResource(tipImageIds[0]);
			else
				tipViews[i].setBackgroundResource(tipImageIds[1]);
		}
	} 
	
	/**
	 * Pages appear only after this attaches the adapter. mode is passed through unchanged.
	 */
	public void setupPages(int mode){
		adapter = new WelcomePagerAdapter(this, context, pageViews,mode);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new SoftEnterPageChangeListener(this));
	}
	
}
