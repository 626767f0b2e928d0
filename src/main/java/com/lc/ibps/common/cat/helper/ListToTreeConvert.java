/*
 * Single-method contract turning a value of type C into a string-keyed map.
 */
package com.lc.ibps.common.cat.helper;

import java.util.Map;

/**
 * 列表转树工具接口
 *
 */
public interface ListToTreeConvert<C> {
	Map<String, Object> convert(C c);
}
