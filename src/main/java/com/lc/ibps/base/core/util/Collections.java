/*
 * The list is first copied into an ArrayList so the container itself serializes; a null list
 * throws NullPointerException there.
 */
package com.lc.ibps.base.core.util;

import java.util.ArrayList;
import java.util.List;

import cn.hutool.core.util.ObjectUtil;

/**
 * 集合工具。
 */
public class Collections {

	/**
	 * 经序列化复制列表及其元素（元素须可序列化）。
	 */
	public static <T> List<T> deepCopy(List<T> list) {
		return ObjectUtil.cloneByStream(new ArrayList<>(list));
	}
}
