/*
 * Declares the validate-then-release contract that UniqueHandlerValidator implements.
 */
package com.lc.ibps.base.framework.validation.handler;

/**
 * 调用前的校验器；调用后以 release 释放校验时占用的资源。
 */
public interface IHandlerValidator<T> {

	HandlerValidationErrors validate(String[] keys);

	void release();
}
