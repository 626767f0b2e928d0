/*
 * Thin static wrapper over Environment.getProperty with conversion and default; the private
 * constructor blocks instantiation.
 */
package com.lc.ibps.base.core.util;

import org.springframework.core.env.Environment;

/**
 * 读 Spring 环境中的配置。
 */
public class EnvUtil {

	private EnvUtil() {}

	public static <T> T getProperty(Environment env, String key, Class<T> targetType, T defaultValue) {
		return env.getProperty(key, targetType, defaultValue);
	}
}
