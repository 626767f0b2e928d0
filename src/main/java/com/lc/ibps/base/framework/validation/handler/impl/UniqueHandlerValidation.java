/*
 * Holds a fixed type label that UniqueHandlerValidator appends to each held-key error.
 */
package com.lc.ibps.base.framework.validation.handler.impl;

/**
 * 唯一键校验的用途。
 */
public class UniqueHandlerValidation {

	private final String type;

	public UniqueHandlerValidation(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}
}
