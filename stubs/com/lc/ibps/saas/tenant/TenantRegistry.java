// Stand-in for the platform's tenant registry service, which this program only queries.
// Tenants are the settings tenant.registry.<id>.name / .status / .ds-alias / .apps (comma list).
package com.lc.ibps.saas.tenant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.springframework.boot.context.properties.bind.Bindable;
import org.springframework.boot.context.properties.bind.Binder;

import com.lc.ibps.base.core.util.AppUtil;

public class TenantRegistry {

	public static final String STATUS_PASSED = "passed";

	/**
	 * 全部租户，每个为 id、name、status、dsAlias、apps 的映射。
	 */
	public static List<Map<String, Object>> findAll() {
		Map<String, String> flat = Binder.get(AppUtil.getApplicationContext().getEnvironment())
				.bind("tenant.registry", Bindable.mapOf(String.class, String.class)).orElseGet(HashMap::new);
		Map<String, Map<String, Object>> tenants = new TreeMap<>();
		for (Map.Entry<String, String> e : flat.entrySet()) {
			int dot = e.getKey().indexOf('.');
			if (dot < 0) {
				continue;
			}
			String id = e.getKey().substring(0, dot);
			String attr = e.getKey().substring(dot + 1).replace("-", "").toLowerCase();
			Map<String, Object> tenant = tenants.computeIfAbsent(id, k -> new HashMap<>());
			tenant.put("id", id);
			tenant.put("dsalias".equals(attr) ? "dsAlias" : attr, e.getValue());
		}
		return new ArrayList<>(tenants.values());
	}

	public static Map<String, Object> get(String id) {
		for (Map<String, Object> tenant : findAll()) {
			if (tenant.get("id").equals(id)) {
				return tenant;
			}
		}
		return null;
	}
}
