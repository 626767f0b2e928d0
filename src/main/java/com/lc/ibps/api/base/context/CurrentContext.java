/*
 * Gives callers the id of the user making the current call.
 */
package com.lc.ibps.api.base.context;

/**
 * 当前调用者的上下文。
 */
public interface CurrentContext {

	String getCurrentUserId();
}
