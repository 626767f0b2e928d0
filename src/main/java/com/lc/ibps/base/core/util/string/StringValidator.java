/*
 * Regex checks for email, mobile and QQ formats; matches() requires the whole input to fit.
 */
package com.lc.ibps.base.core.util.string;

import java.util.regex.Pattern;

/**
 * 字符串格式校验。
 */
public class StringValidator {

	private static final String EMAIL = "^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$";
	/**
	 * Eleven digits with a leading 1.
	 */
	private static final String MOBILE = "^1\\d{10}$";
	/**
	 * Five to twelve digits without a leading zero.
	 */
	private static final String QQ = "^[1-9]\\d{4,11}$";

	public static boolean valid(String regex, String input) {
		// Compiles the pattern on each call; null input is simply false.
		return input != null && Pattern.compile(regex).matcher(input).matches();
	}

	public static boolean isEmail(String input) {
		return valid(EMAIL, input);
	}

	public static boolean isMobile(String input) {
		return valid(MOBILE, input);
	}

	public static boolean isQq(String input) {
		return valid(QQ, input);
	}

	/**
	 * 空或 "0"。
	 */
	public static boolean isZeroEmpty(String input) {
		return StringUtil.isEmpty(input) || "0".equals(input);
	}
}
