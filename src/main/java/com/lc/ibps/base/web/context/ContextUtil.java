/*
 * Holds the caller's user id and access token in per-thread variables. cleanAll removes both and
 * belongs at the end of each request that runs on a pooled thread.
 */
package com.lc.ibps.base.web.context;

import java.util.Arrays;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.string.StringUtil;

/**
 * 当前线程的调用者：用户 id 与访问令牌，由接入层在请求开始时放入。
 */
public class ContextUtil {

	private static final ThreadLocal<String> CURRENT_USER_ID = new ThreadLocal<>();
	private static final ThreadLocal<String> CURRENT_ACCESS_TOKEN = new ThreadLocal<>();

	public static String getCurrentUserId() {
		return CURRENT_USER_ID.get();
	}

	public static void setCurrentUserId(String userId) {
		CURRENT_USER_ID.set(userId);
	}

	public static void setCurrentAccessToken(String token) {
		CURRENT_ACCESS_TOKEN.set(token);
	}

	/**
	 * 当前用户是否为超级管理员（其 id 在 admin.id 设置的列表中）。
	 */
	public static boolean isSuper() {
		String userId = getCurrentUserId();
		if (StringUtil.isEmpty(userId)) {
			return false;
		}
		// Entries are compared exactly after splitting on commas, so admin.id 1,5 matches users 1
		// and 5; "1" is passed as the fallback value.
		return Arrays.asList(AppUtil.getProperty("admin.id", "1").split(",")).contains(userId);
	}

	public static void cleanAll() {
		CURRENT_USER_ID.remove();
		CURRENT_ACCESS_TOKEN.remove();
	}
}
