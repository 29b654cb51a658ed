/*
 * Converts dp to pixels, e.g. 16 dp at density 2.0 gives 32.0.
 */
package com.talvevo.carsaleassistant.utils;

import android.content.Context;

/**
 * 屏幕尺寸换算
 */
public class ScreenUtil {

	/** dp to pixels with the screen density. */
	public static float dpToPx(Context context, float dp) {
		return dp * context.getResources().getDisplayMetrics().density;
	}
}
