/*
 * Scales sizes given for a 720 px wide design to the real screen width. initDeviceInfo stores the
 * ratio in a shared static field, and both scaleByScreen overloads multiply by that field.
 */
package com.talvevo.carsaleassistant.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 设备信息。Sizes in the layouts' design are given for a 720 px wide screen and scaled to the real
 * width.
 */
public class OSUtils {

	private static final float DESIGN_WIDTH = 720f;

	/** Screen width divided by the design width; 1 until initDeviceInfo has run. */
	private static float scale = 1f;

	/** Reads the screen width. SplashActivity calls this once at start. */
	public static void initDeviceInfo(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// A zero width keeps the previous scale, so a later call can never set the factor to 0.
		if (metrics.widthPixels > 0) {
			// E.g. a 1080 px wide screen gives 1.5, so scaleByScreen(20) gives 30.
			scale = metrics.widthPixels / DESIGN_WIDTH;
		}
	}

	/** A design-width size in pixels for this screen, rounded. */
	public static int scaleByScreen(float designPx) {
		return Math.round(designPx * scale);
	}

	public static int scaleByScreen(int designPx) {
		return scaleByScreen((float) designPx);
	}
}
