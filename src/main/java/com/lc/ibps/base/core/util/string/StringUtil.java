/*
 * String helpers, mostly delegating to Commons Lang StringUtils, plus concatenation and repeated
 * trimming of a prefix and suffix.
 */
package com.lc.ibps.base.core.util.string;

import org.apache.commons.lang3.StringUtils;

/**
 * 字符串工具。
 */
public class StringUtil {

	/**
	 * 如 StringBuilder.append 般拼接，null 写作 "null"。
	 */
	public static String build(Object... objs) {
		StringBuilder sb = new StringBuilder();
		for (Object o : objs) {
			sb.append(o);
		}
		return sb.toString();
	}

	/**
	 * Unlike isBlank, whitespace-only text counts as non-empty here.
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.isEmpty();
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	public static boolean isBlank(String str) {
		return StringUtils.isBlank(str);
	}

	public static boolean isNotBlank(String str) {
		return StringUtils.isNotBlank(str);
	}

	public static String join(String[] arr, String separator) {
		return StringUtils.join(arr, separator);
	}

	/**
	 * 去掉首尾的 trim 串（各可多次）。
	 */
	public static String trimBoth(String str, String trim) {
		// e.g. trimBoth("--a--", "-") gives "a"; a null str throws NullPointerException.
		String s = str;
		while (s.startsWith(trim)) {
			s = s.substring(trim.length());
		}
		while (!s.isEmpty() && s.endsWith(trim)) {
			s = s.substring(0, s.length() - trim.length());
		}
		return s;
	}

	/**
	 * Only the first character changes, e.g. "abc" gives "Abc"; null stays null.
	 */
	public static String upperFirst(String str) {
		return StringUtils.capitalize(str);
	}

	/**
	 * For StringBuilder and other CharSequences; a String argument still picks the String
	 * overload.
	 */
	public static boolean isNotBlank(CharSequence cs) {
		return StringUtils.isNotBlank(cs);
	}
}
