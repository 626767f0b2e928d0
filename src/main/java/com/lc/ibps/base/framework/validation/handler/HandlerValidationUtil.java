/*
 * Creates a fresh unique-key validator for a call and frees its keys afterwards. The order is
 * create, validate, run the guarded call, then pass the same validator to processAfterInvoke.
 */
package com.lc.ibps.base.framework.validation.handler;

import com.lc.ibps.base.framework.validation.handler.impl.UniqueHandlerValidation;
import com.lc.ibps.base.framework.validation.handler.impl.UniqueHandlerValidator;

/**
 * 创建与释放调用前的校验器。
 */
public class HandlerValidationUtil {

	/**
	 * 唯一键校验器：本进程中同一键同时只有一个持有者。
	 */
	public static IHandlerValidator<UniqueHandlerValidation> createUniqueHandlerValidator(String key, String type,
			Object timeout, Object unit) {
		// Each call returns a new validator that holds no keys until validate runs.
		return new UniqueHandlerValidator(new UniqueHandlerValidation(type));
	}

	/**
	 * 调用后释放校验器占用的键；validator 可为 null。
	 */
	public static void processAfterInvoke(IHandlerValidator<?> validator) {
		if (validator != null) {
			validator.release();
		}
	}
}
