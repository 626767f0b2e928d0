/*
 * Exception for the org module; both constructors delegate to BaseException.
 */
package com.lc.ibps.api.org.exception;

import com.lc.ibps.base.core.exception.BaseException;

/**
 * 组织模块的异常。
 */
public class OrgException extends BaseException {
	private static final long serialVersionUID = 1L;

	public OrgException(String message) {
		super(message);
	}

	/**
	 * Calls BaseException's three-argument constructor with null as the first argument, so the
	 * cause stays chained.
	 */
	public OrgException(String message, Throwable cause) {
		super(null, message, cause);
	}
}
