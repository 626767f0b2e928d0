/*
 * Reads tenant settings from application properties and looks up a tenant's data source alias in
 * the registry.
 */
package com.lc.ibps.base.db.tenant.utils;

import java.util.Map;

import com.lc.ibps.base.core.util.AppUtil;

/**
 * 租户开关，由设置 tenant.enabled 打开，默认关闭。
 */
public class TenantUtil {

	public static boolean isTenantEnabled() {
		// Tenant mode is on only when the property reads true; a missing property leaves it off.
		return AppUtil.getProperty("tenant.enabled", Boolean.class, false);
	}

	/**
	 * 本程序（服务提供者）的标识：设置 tenant.provider.id，默认为应用名。
	 */
	public static String getProviderId() {
		return AppUtil.getProperty("tenant.provider.id", AppUtil.getApplicationName());
	}

	/**
	 * 租户的库结构。
	 */
	public static class TenantSchemaUtil {

		/**
		 * 租户的数据源别名（登记处中租户的 dsAlias），没有时为 null。
		 */
		public static String getRealDsAlias(String tenantId, String providerId) {
			Map<String, Object> tenant = TenantQueryUtil.get(tenantId);
			// The entry's dsAlias value is cast to String, and an unknown tenant gives null.
			return tenant == null ? null : (String) tenant.get("dsAlias");
		}
	}
}
