package com.lc.ibps.base.db.tenant.utils;

import com.lc.ibps.base.core.util.AppUtil;

/**
 * 租户开关，由设置 tenant.enabled 打开，默认关闭。
 */
public class TenantUtil {

	public static boolean isTenantEnabled() {
		return AppUtil.getProperty("tenant.enabled", Boolean.class, false);
	}
}
