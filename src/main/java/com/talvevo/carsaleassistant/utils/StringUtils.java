/*
 * Provides null-tolerant checks for empty text and equality, and plain-decimal text for floats.
 */
package com.talvevo.carsaleassistant.utils;

import android.widget.TextView;

import java.math.BigDecimal;

/**
 * 字符串工具
 */
public class StringUtils {

	/** True for null or "". */
	public static boolean isEmpty(CharSequence text) {
		return text == null || text.length() == 0;
	}

	/** True for null or text that is only spaces. */
	public static boolean isEmptyIgnoringSpaces(String text) {
		// String.trim removes every character up to ' ', so tabs and line breaks also count as
		// spaces here.
		return text == null || text.trim().length() == 0;
	}

	/** True when the view shows no text other than spaces. */
	public static boolean isTextEmpty(TextView view) {
		CharSequence text = view.getText();
		// Only the text is checked; view itself must not be null.
		return text == null || text.toString().trim().length() == 0;
	}

	/**
	 * The float as plain decimal text that Float.valueOf reads back: no exponent and no trailing
	 * ".0", e.g. 12.0 gives "12", 1.5E7 gives "15000000", 0.25 gives "0.25".
	 */
	public static String floatToPlainString(float value) {
		if (Float.isNaN(value) || Float.isInfinite(value)) {
			// BigDecimal cannot represent NaN or infinity, so these return "NaN", "Infinity" or
			// "-Infinity" instead.
			return String.valueOf(value);
		}
		// Float.toString gives the shortest text that identifies the float; BigDecimal drops the
		// exponent.
		return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
	}

	/** Equal when both are null or both hold the same text. */
	public static boolean equalsNullSafe(String a, String b) {
		// A null a with a non-null b gives false without calling equals.
		return a == null ? b == null : a.equals(b);
	}
}
