/*
 * Formats epoch-millisecond times into pattern text and reads pattern text back into times, all in
 * the device's default time zone and locale. The format methods funnel into format(pattern, time).
 * The parse methods funnel into parse(pattern, text), which returns 0 as its no-match marker. The
 * day and month bounds are built on these with Calendar arithmetic, so a 0 from parsing passes
 * straight through them.
 */
package com.talvevo.carsaleassistant.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化与解析。Times are epoch milliseconds in the device time zone. Parse methods return 0 when
 * the text does not match the pattern.
 */
public class DateFormateUtil {

	/** 日期格式 */
	public enum DateFormater {
		/** 2014-12-01 */
		DD("yyyy-MM-dd"),
		/** 2014-12-01 09:30 */
		NORMAL("yyyy-MM-dd HH:mm"),
		/** 2014年12月 */
		MONTH("yyyy年MM月"),
		/** 2014-12-01 09:30:15 */
		SS("yyyy-MM-dd HH:mm:ss");

		/**
		 * Pattern text handed unchanged to SimpleDateFormat by format and parse.
		 */
		private final String value;

		DateFormater(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	/**
	 * Indexed by Calendar.DAY_OF_WEEK minus 1: SUNDAY is 1, so it gives index 0 and "周日", and
	 * SATURDAY (7) gives index 6.
	 */
	private static final String[] WEEK_DAYS = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };

	/** The current time in the given pattern. */
	public static String formatNow(String pattern) {
		return format(pattern, System.currentTimeMillis());
	}

	/** The time as "yyyy-MM-dd". */
	public static String formatDate(long time) {
		return format(DateFormater.DD.getValue(), time);
	}

	public static String format(String pattern, long time) {
		// A new SimpleDateFormat each call means no formatter is shared between threads;
		// SimpleDateFormat itself is not thread-safe.
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
	}

	/** The current time plus days days, in the given pattern. */
	public static String formatDaysLater(String pattern, int days) {
		Calendar calendar = Calendar.getInstance();
		// Calendar.add carries into the month and year, e.g. Jan 31 plus 1 day gives Feb 1, and a
		// negative count goes back the same way.
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return format(pattern, calendar.getTimeInMillis());
	}

	/** The current time minus days days, in the given pattern; 1 gives yesterday. */
	public static String formatDayOffset(String pattern, int days) {
		return formatDaysLater(pattern, -days);
	}

	/** The text read with the given pattern, or 0 when it does not match. */
	public static long parse(String pattern, String text) {
		if (text == null) {
			return 0;
		}
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
		// Non-lenient parsing rejects out-of-range fields such as "2014-13-01" instead of rolling
		// them into the next year.
		format.setLenient(false);
		try {
			return format.parse(text.trim()).getTime();
		} catch (ParseException e) {
			return 0;
		}
	}

	/** A "yyyy-MM-dd" text, or 0 when it does not match. */
	public static long parseDate(String text) {
		return parse(DateFormater.DD.getValue(), text);
	}

	/** 00:00:00.000 of the "yyyy-MM-dd" day, or 0 when the text does not match. */
	public static long getDayBeginTime(String day) {
		return parseDate(day);
	}

	/** 23:59:59.999 of the "yyyy-MM-dd" day, or 0 when the text does not match. */
	public static long getDayEndTime(String day) {
		long begin = parseDate(day);
		// Keeps the no-match result at 0 rather than turning it into a time one day after the
		// epoch.
		if (begin == 0) {
			return 0;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(begin);
		// Adding a calendar day instead of 86400000 ms keeps the bound right on days of 23 or 25
		// hours; the next midnight minus 1 ms is 23:59:59.999.
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		return calendar.getTimeInMillis() - 1;
	}

	/** 00:00:00.000 on the first day of the month; month runs from 1 to 12. */
	public static long getMonthStart(int year, int month) {
		return monthStart(year, month).getTimeInMillis();
	}

	/** 23:59:59.999 on the last day of the month; month runs from 1 to 12. */
	public static long getMonthEnd(int year, int month) {
		Calendar calendar = monthStart(year, month);
		// The next month's start minus 1 ms, e.g. year 2014, month 12 gives 2015-01-01 00:00 less
		// 1 ms, which is 2014-12-31 23:59:59.999.
		calendar.add(Calendar.MONTH, 1);
		return calendar.getTimeInMillis() - 1;
	}

	private static Calendar monthStart(int year, int month) {
		Calendar calendar = Calendar.getInstance();
		// clear() zeroes the milliseconds, which set(year, month, day, h, m, s) leaves at the
		// current value; month - 1 converts to Calendar's 0-based months.
		calendar.clear();
		calendar.set(year, month - 1, 1, 0, 0, 0);
		return calendar;
	}

	/** "周一" to "周日" for a "yyyy-MM-dd" day, or "" when the text does not match. */
	public static String getWeekDay(String day) {
		SimpleDateFormat format = new SimpleDateFormat(DateFormater.DD.getValue(), Locale.getDefault());
		format.setLenient(false);
		try {
			Calendar calendar = Calendar.getInstance();
			// A null day throws NullPointerException at trim and a non-matching text throws
			// ParseException; the catch of Exception turns both into "".
			calendar.setTime(format.parse(day.trim()));
			return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
		} catch (Exception e) {
			return "";
		}
	}
}
