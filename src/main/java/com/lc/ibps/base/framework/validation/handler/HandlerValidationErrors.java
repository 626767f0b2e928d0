/*
 * Collects error messages from one validate call; hasError turns true once any message has been
 * added, including duplicates.
 */
package com.lc.ibps.base.framework.validation.handler;

import java.util.ArrayList;
import java.util.List;

/**
 * 校验的错误。
 */
public class HandlerValidationErrors {

	private final List<String> errors = new ArrayList<>();

	public void addError(String error) {
		errors.add(error);
	}

	public boolean hasError() {
		return !errors.isEmpty();
	}
}
