/*
 * Formats dates with a new SimpleDateFormat per call, so no formatter is shared between threads.
 */
package com.lc.ibps.base.core.util.time;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式化。
 */
public class DateFormatUtil {

	public static final String DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/**
	 * 以 yyyy-MM-dd HH:mm:ss 格式化；null 得 null。
	 */
	public static String format(Date date) {
		return format(date, DATETIME_FORMAT);
	}

	public static String format(Date date, String pattern) {
		// Uses the JVM default time zone and locale.
		return date == null ? null : new SimpleDateFormat(pattern).format(date);
	}
}
