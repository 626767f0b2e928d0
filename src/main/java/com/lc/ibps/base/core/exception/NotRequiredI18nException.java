/*
 * Its constructor reaches BaseException's varargs form with no arguments, so args becomes an empty
 * array, not null.
 */
package com.lc.ibps.base.core.exception;

/**
 * 消息无需国际化的业务异常。
 */
public class NotRequiredI18nException extends BaseException {
	private static final long serialVersionUID = 1L;

	public NotRequiredI18nException(Integer state, String message) {
		super(state, message);
	}
}
