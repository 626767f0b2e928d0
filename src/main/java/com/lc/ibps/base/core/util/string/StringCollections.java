/*
 * Joins without spaces, e.g. [a, b] gives "a,b"; null items appear as "null".
 */
package com.lc.ibps.base.core.util.string;

import java.util.Collection;

/**
 * 字符串集合的拼接。
 */
public class StringCollections {

	/**
	 * 以逗号连接各项。
	 */
	public static String toString(Collection<String> items) {
		return String.join(",", items);
	}
}
