/*
 * Captures printStackTrace output in memory, so the text includes causes just as the JVM would
 * print them.
 */
package com.lc.ibps.base.core.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 异常的文字。
 */
public class ExceptionUtil {

	/**
	 * 异常的堆栈文字，异常为空时返回 null。
	 */
	public static String getStackTraceAsString(Throwable e) {
		if (e == null) {
			return null;
		}
		StringWriter writer = new StringWriter();
		e.printStackTrace(new PrintWriter(writer));
		return writer.toString();
	}
}
