/*
 * Logging helpers that skip work when the level is off.
 */
package com.lc.ibps.base.core.util;

import org.slf4j.Logger;

/**
 * 按日志级别是否开启写日志。
 */
public class LogUtil {

	public static void info(Logger logger, String format, Object... args) {
		if (logger.isInfoEnabled()) {
			logger.info(format, args);
		}
	}

	public static void error(Logger logger, Throwable e, String format, Object... args) {
		if (logger.isErrorEnabled()) {
			// Formats first so the throwable goes separately and prints its stack trace, e.g. ("id
			// {}", 7) logs "id 7".
			logger.error(org.slf4j.helpers.MessageFormatter.arrayFormat(format, args).getMessage(), e);
		}
	}
}
