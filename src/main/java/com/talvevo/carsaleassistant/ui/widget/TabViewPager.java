/*
 * Pairs a ViewPager with a row of TabView titles built from the pager adapter. setAdapter hands
 * the FragmentPagerAdapter to the pager and rebuilds one equal-width tab per page, highlighting
 * the first. The view listens to its own pager, so each selected page moves the highlight through
 * setTabSelectStatus after any outside listener has been told. currentIndex records the
 * highlighted tab.
 */
package com.talvevo.carsaleassistant.ui.widget;

import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.talvevo.carsaleassistant.R;

import java.util.ArrayList;

/**
 * Tab分页控件。
 */
public class TabViewPager extends LinearLayout implements ViewPager.OnPageChangeListener {

	private Context context;
	// 页面容器
	private ViewPager viewPager;
	// 标题容器
	private LinearLayout tabContainer;
	int currentIndex = 0;
	private ArrayList<TabView> tabViews = new ArrayList<TabView>();
	// Tab标题点击监听器
	private OnClickListener tabClickListener = new TabClickListener(this);
	// 页面改变监听器
	private ViewPager.OnPageChangeListener pageChangeListener;
	private FragmentPagerAdapter adapter;
	
	public TabViewPager(Context context) {
		super(context);
		this.context = context;
		init();
	}
	
	public TabViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	private void init() {
		
		inflate(context, R.layout.view_tabpager, this);
		
		viewPager = (ViewPager)findViewById(R.id.pager_content);
		// Listening here lets the tab highlight follow swipes; an outside listener only receives
		// onPageSelected, forwarded below.
		viewPager.setOnPageChangeListener(this);
		
		tabContainer = (LinearLayout)findViewById(R.id.tabs_content);
	}
	
	private void addTabs() {
		
		// The tabs of an adapter set before are taken away first.
		tabContainer.removeAllViews();
		tabViews.clear();
		currentIndex = 0;
		// Zero width with weight 1 gives every tab an equal share of the row.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
		// Builds one tab per count from getCount(), each titled by getPageTitle(i) cast to String.
		int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			// A page title that is a CharSequence but not a String makes this cast throw
			// ClassCastException.
			TabView tabView = new TabView(context, (String) adapter.getPageTitle(i), i);
			tabView.setOnClickListener(tabClickListener);
			tabContainer.addView(tabView, param);
			tabViews.add(tabView);
		}
		
		// Assumes getCount() was at least 1, since tab 0 is highlighted without a check.
		tabViews.get(0).setSelectedStatus(true);
	}
	
	private void setTabSelectStatus(int index) {

		// The old tab is cleared first; an index past the last tab highlights nothing but is still
		// stored in currentIndex.
		tabViews.get(currentIndex).setSelectedStatus(false);
		if (index < tabViews.size())
			tabViews.get(index).setSelectedStatus(true);
		currentIndex = index;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {		
	}

	@Override
	public void onPageSelected(int position) {

		// The outside listener is told before the tabs are updated.
		if (pageChangeListener != null)
			pageChangeListener.onPageSelected(position);
		setTabSelectStatus(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/**
	 * 返回ViewPager对象，可用于viewPager.setCurrentItem(index, smoothScroll)
	 * @return ViewPager
	 */
	public ViewPager getViewPager() {
		return viewPager;
	}
	
	public void setAdapter(FragmentPagerAdapter adapter) {
		
		// A null adapter is ignored, leaving the current pages and tabs.
		if (adapter != null) {
			this.adapter = adapter;
			viewPager.setAdapter(adapter);
			addTabs();
		}
	}
	
	public void setCurrentItem(int index) {
		
		if (viewPager == null)
			throw new IllegalStateException("ViewPager has not been bound.");
		
		// Changing the page makes the pager call onPageSelected, so the tabs follow.
		viewPager.setCurrentItem(index);
	}
	
	/**
	 * 设置页面改变监听器
	 * @param listener
	 */
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.pageChangeListener = listener;
	}
}
