/*
 * Exposes ContextUtil's per-thread user id as a Spring bean, so threads without a user id get
 * null.
 */
package com.lc.ibps.base.web.context;

import org.springframework.stereotype.Component;

import com.lc.ibps.api.base.context.CurrentContext;

/**
 * 当前调用者的上下文，取自 ContextUtil 的线程变量。
 */
@Component
public class DefaultCurrentContext implements CurrentContext {

	@Override
	public String getCurrentUserId() {
		return ContextUtil.getCurrentUserId();
	}
}
