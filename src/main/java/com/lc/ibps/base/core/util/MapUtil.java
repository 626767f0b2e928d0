/*
 * A null map and a missing or null value both give null; others use toString, e.g. 5 gives "5".
 */
package com.lc.ibps.base.core.util;

import java.util.Map;

/**
 * Map 取值。
 */
public class MapUtil {

	/**
	 * 键的值转成字符串，没有时为 null。
	 */
	public static String getString(Map<?, ?> map, Object key) {
		Object value = map == null ? null : map.get(key);
		return value == null ? null : value.toString();
	}
}
