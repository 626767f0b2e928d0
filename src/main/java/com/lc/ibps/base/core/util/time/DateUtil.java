/*
 * Date arithmetic through a Calendar in the JVM default time zone and locale.
 */
package com.lc.ibps.base.core.util.time;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期计算。
 */
public class DateUtil {

	/**
	 * 日期加减：field 为 Calendar 的字段（如 Calendar.DATE），amount 可为负。
	 */
	public static Date add(Date date, int field, int amount) {
		Calendar cal = Calendar.getInstance();
		// A null date throws NullPointerException here.
		cal.setTime(date);
		// Larger fields adjust as needed, so adding 12 months equals adding one year.
		cal.add(field, amount);
		return cal.getTime();
	}

	public static Date addYears(Date date, int years) {
		return add(date, Calendar.YEAR, years);
	}
}
