/*
 * Delegates to JacksonUtil.getDTOList, so blank input yields null and malformed JSON throws
 * BaseException.
 */
package com.lc.ibps.base.core.util.json;

import java.util.List;
import java.util.Map;

import com.lc.ibps.base.core.util.JacksonUtil;

/**
 * JSON 读取。
 */
public class JsonUtil {

	/**
	 * classMap 名为属性的元素类型；Jackson 从声明的属性类型得出，故不必再读它。
	 */
	public static <T> List<T> getDTOList(String json, Class<T> cls, Map<String, Class<?>> classMap) {
		return JacksonUtil.getDTOList(json, cls);
	}
}
