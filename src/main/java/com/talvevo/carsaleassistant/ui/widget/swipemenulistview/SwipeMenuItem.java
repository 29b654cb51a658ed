package com.talvevo.carsaleassistant.ui.widget.swipemenulistview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * One button of a swipe menu: a titled cell of a fixed width in pixels.
 */
public class SwipeMenuItem {

	private final Context context;
	Drawable background;
	int width;
	String title;
	int titleSize = 15;
	int titleColor = Color.WHITE;

	public SwipeMenuItem(Context context) {
		this.context = context;
	}

	/**
	 * @param resId a drawable or a colour resource
	 */
	public void setBackground(int resId) {
		background = context.getResources().getDrawable(resId);
	}

	public void setBackground(Drawable background) {
		this.background = background;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @param titleSize in sp
	 */
	public void setTitleSize(int titleSize) {
		this.titleSize = titleSize;
	}

	public void setTitleColor(int titleColor) {
		this.titleColor = titleColor;
	}
}
