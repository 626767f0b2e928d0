/*
 * Emptiness test over strings, collections, maps and arrays, an assignability check, and a
 * null-skipping property copy over Spring's BeanWrapper.
 */
package com.lc.ibps.base.core.util;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

/**
 * 对象判空与属性复制。
 */
public class BeanUtils {

	/**
	 * null、空串（去空白后）、空集合、空 Map、空数组都算空。
	 */
	public static boolean isEmpty(Object o) {
		if (o == null) {
			return true;
		}
		if (o instanceof String) {
			// Whitespace-only text counts, e.g. "  " gives true.
			return ((String) o).trim().isEmpty();
		}
		if (o instanceof Collection) {
			return ((Collection<?>) o).isEmpty();
		}
		if (o instanceof Map) {
			return ((Map<?, ?>) o).isEmpty();
		}
		// Works for primitive arrays too; any other object, even 0 or false, is not empty.
		if (o.getClass().isArray()) {
			return Array.getLength(o) == 0;
		}
		return false;
	}

	public static boolean isNotEmpty(Object o) {
		return !isEmpty(o);
	}

	/**
	 * cls 是否为 parent 或其子类、实现类。
	 */
	public static boolean isInherit(Class<?> cls, Class<?> parent) {
		return parent.isAssignableFrom(cls);
	}

	/**
	 * 把 source 中不为 null 的可读属性复制到 target 的同名可写属性。
	 */
	public static void copyNotNullProperties(Object target, Object source) {
		BeanWrapper src = new BeanWrapperImpl(source);
		BeanWrapper dest = new BeanWrapperImpl(target);
		for (PropertyDescriptor pd : src.getPropertyDescriptors()) {
			String name = pd.getName();
			// Properties the target lacks or cannot write are skipped, so different classes
			// exchange only shared names.
			if (!src.isReadableProperty(name) || !dest.isWritableProperty(name)) {
				continue;
			}
			Object value = src.getPropertyValue(name);
			// Null values leave the target's value as it was, so this merges rather than
			// overwrites.
			if (value != null) {
				dest.setPropertyValue(name, value);
			}
		}
	}
}
