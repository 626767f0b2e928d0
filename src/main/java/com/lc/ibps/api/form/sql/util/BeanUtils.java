/*
 * Forwards isEmpty to the core BeanUtils; isNotEmpty is its exact negation, so the two never
 * disagree for the same input.
 */
package com.lc.ibps.api.form.sql.util;

/**
 * 空值判断，同 com.lc.ibps.base.core.util.BeanUtils。
 */
public class BeanUtils {

	public static boolean isEmpty(Object o) {
		return com.lc.ibps.base.core.util.BeanUtils.isEmpty(o);
	}

	public static boolean isNotEmpty(Object o) {
		return !isEmpty(o);
	}
}
