/*
 * Lets only one validator at a time in the JVM hold each string key, through a set shared by all
 * instances. validate claims free keys and reports keys that are already held. release returns
 * only this instance's keys, and it must run even after errors, because keys claimed before a
 * failure stay held.
 */
package com.lc.ibps.base.framework.validation.handler.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Component;

import com.lc.ibps.base.framework.validation.handler.HandlerValidationErrors;
import com.lc.ibps.base.framework.validation.handler.IHandlerValidator;

/**
 * 唯一键校验器：取得未被持有的键，已被他人持有的键记为错误；release 释放本校验器取得的键。
 */
@Component("uniqueHandlerValidator")
public class UniqueHandlerValidator implements IHandlerValidator<UniqueHandlerValidation> {

	private static final Set<String> HELD = ConcurrentHashMap.newKeySet();

	private final UniqueHandlerValidation validation;
	private final List<String> acquired = new ArrayList<>();

	public UniqueHandlerValidator() {
		this(null);
	}

	public UniqueHandlerValidator(UniqueHandlerValidation validation) {
		this.validation = validation;
	}

	@Override
	public synchronized HandlerValidationErrors validate(String[] keys) {
		HandlerValidationErrors errors = new HandlerValidationErrors();
		for (String key : keys) {
			// Keys this instance already holds, or keys repeated in the array, are never reported
			// against itself.
			if (acquired.contains(key)) {
				continue;
			}
			// The set's atomic add decides which of two racing validators gets a key; the instance
			// lock only guards acquired.
			if (HELD.add(key)) {
				acquired.add(key);
			} else {
				// Example: with type order, a key x held elsewhere gives "x order is held"; with
				// no validation the message is "x is held".
				errors.addError(key + (validation == null ? "" : " " + validation.getType()) + " is held");
			}
		}
		return errors;
	}

	@Override
	public synchronized void release() {
		HELD.removeAll(acquired);
		acquired.clear();
	}
}
