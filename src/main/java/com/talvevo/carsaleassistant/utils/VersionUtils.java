/*
 * Gives the app's version name, with "" in place of a missing value.
 */
package com.talvevo.carsaleassistant.utils;

import android.content.Context;

import com.talvevo.carsaleassistant.application.AppEnvironment;

/**
 * 版本信息
 */
public class VersionUtils {

	/** The app's versionName, or "" when it cannot be read. */
	public static String getVersionName(Context context) {
		// A null from AppEnvironment is replaced by "" below, so callers can show the result
		// directly.
		String versionName = AppEnvironment.loadVersionName(context);
		return versionName == null ? "" : versionName;
	}
}
