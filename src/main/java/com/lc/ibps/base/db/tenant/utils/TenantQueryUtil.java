/*
 * Reads tenants from the tenant registry. It offers a lookup by id, and a filter that keeps
 * approved tenants open to a given application.
 */
package com.lc.ibps.base.db.tenant.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.lc.ibps.saas.tenant.TenantRegistry;

/**
 * 向租户登记处查询租户。
 */
public class TenantQueryUtil {

	/**
	 * 租户对象（id、name、status、dsAlias），没有时为 null。
	 */
	public static Map<String, Object> get(String id) {
		return TenantRegistry.get(id);
	}

	/**
	 * 已审核通过、且开通了应用 appName 的租户（未列应用的租户开通全部应用）。
	 */
	@SuppressWarnings("rawtypes")
	public static List<Map> findAllPassed(String appName) {
		List<Map> passed = new ArrayList<>();
		for (Map<String, Object> tenant : TenantRegistry.findAll()) {
			Object apps = tenant.get("apps");
			if (TenantRegistry.STATUS_PASSED.equals(tenant.get("status"))
					&& (apps == null || List.of(apps.toString().split(",")).contains(appName))) {
				passed.add(tenant);
			}
		}
		return passed;
	}
}
