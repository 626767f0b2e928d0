/*
 * Builds parameter maps in a chain for DAO statements.
 */
package com.lc.ibps.base.framework.helper;

import java.util.HashMap;
import java.util.Map;

/**
 * 参数表的链式构造：b().a(k, v).p()。
 */
public class MapBuilder {

	private final Map<String, Object> map = new HashMap<>();

	public MapBuilder a(String key, Object value) {
		map.put(key, value);
		return this;
	}

	/**
	 * Returns the live map, so later a() calls still change it.
	 */
	public Map<String, Object> p() {
		return map;
	}
}
