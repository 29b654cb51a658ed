/*
 * Reads and writes string and boolean settings in a single private SharedPreferences file. Each
 * call looks up the application through ManagerRegistry. When no application is set yet,
 * getPreferences gives null, reads fall back to their default and writes do nothing.
 */
package com.talvevo.carsaleassistant.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvevo.carsaleassistant.application.ManagerRegistry;

/**
 * 应用配置存取。All methods use one private preferences file. The context
 * is the application that ThisApplication registers with ManagerRegistry; before that, reads give
 * the default and writes are dropped.
 */
public class PreferenceUtils {

	private static final String PREFS_NAME = "carsaleassistant_prefs";

	/**
	 * Null when no application is registered yet; every caller checks for this before use.
	 */
	private static SharedPreferences getPreferences() {
		Context context = ManagerRegistry.getInstance().getApplication();
		if (context == null) {
			return null;
		}
		// MODE_PRIVATE keeps the file readable only by this app's user ID.
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static String getString(String key, String defValue) {
		SharedPreferences prefs = getPreferences();
		return prefs == null ? defValue : prefs.getString(key, defValue);
	}

	public static boolean getBoolean(String key, boolean defValue) {
		SharedPreferences prefs = getPreferences();
		return prefs == null ? defValue : prefs.getBoolean(key, defValue);
	}

	/**
	 * A null value removes the key, so a later read gives the default.
	 */
	public static void putString(String key, String value) {
		SharedPreferences prefs = getPreferences();
		if (prefs == null) {
			return;
		}
		if (value == null) {
			// apply() updates the in-memory values at once and writes to disk in the background,
			// so a read right after sees the change.
			prefs.edit().remove(key).apply();
		} else {
			prefs.edit().putString(key, value).apply();
		}
	}

	public static void putBoolean(String key, boolean value) {
		SharedPreferences prefs = getPreferences();
		if (prefs != null) {
			prefs.edit().putBoolean(key, value).apply();
		}
	}
}
