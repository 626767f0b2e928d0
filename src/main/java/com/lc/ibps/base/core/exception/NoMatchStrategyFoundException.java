/*
 * Message-only BaseException, so its state and args stay null.
 */
package com.lc.ibps.base.core.exception;

/**
 * 没有与值匹配的策略。
 */
public class NoMatchStrategyFoundException extends BaseException {
	private static final long serialVersionUID = 1L;

	public NoMatchStrategyFoundException(String message) {
		super(message);
	}
}
