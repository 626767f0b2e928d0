/*
 * Unchecked exception carrying an optional integer state and message arguments beside the message;
 * constructors that take neither leave state and args null.
 */
package com.lc.ibps.base.core.exception;

/**
 * 业务异常：状态码、消息与消息参数。
 */
public class BaseException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	private Integer state;
	private Object[] args;

	public BaseException(String message) {
		super(message);
	}

	public BaseException(Throwable cause) {
		// Reuses the cause's message, so a null cause throws NullPointerException here.
		super(cause.getMessage(), cause);
	}

	public BaseException(Integer state, String message, Object... args) {
		super(message);
		this.state = state;
		this.args = args;
	}

	/**
	 * This form takes no arguments, so args stays null.
	 */
	public BaseException(Integer state, String message, Throwable cause) {
		super(message, cause);
		this.state = state;
	}

	public BaseException(Integer state, String message, Throwable cause, Object... args) {
		super(message, cause);
		this.state = state;
		this.args = args;
	}

	public Integer getState() {
		return state;
	}

	public Object[] getArgs() {
		return args;
	}
}
