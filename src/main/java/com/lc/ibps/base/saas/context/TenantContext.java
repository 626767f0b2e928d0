/*
 * Keeps tenant state per thread in four ThreadLocals, so each thread sees only its own values.
 * Pooled threads keep these values between tasks, so clear, which removes all four at once,
 * belongs at the end of each unit of work.
 */
package com.lc.ibps.base.saas.context;

/**
 * 当前线程的租户：租户 id、强制租户对象、忽略租户与数据源别名。
 */
public class TenantContext {

	private static final ThreadLocal<String> TENANT_ID = new ThreadLocal<>();
	private static final ThreadLocal<Object> FORCE_TENANT = new ThreadLocal<>();
	private static final ThreadLocal<Boolean> IGNORE = new ThreadLocal<>();
	private static final ThreadLocal<Boolean> STOP_PROPAGATION = new ThreadLocal<>();

	public static String getTenantId() {
		return TENANT_ID.get();
	}

	public static void setTenantId(String tenantId) {
		TENANT_ID.set(tenantId);
	}

	/**
	 * 忽略租户时为空，否则为当前租户 id。
	 */
	public static String getCurrentTenantId() {
		// Example: tenant id t1 with ignore set gives null here, while getTenantId still gives t1.
		return Boolean.TRUE.equals(IGNORE.get()) ? null : TENANT_ID.get();
	}

	public static void forceTenantObject(Object tenant) {
		FORCE_TENANT.set(tenant);
	}

	public static void clearForceTenantObject() {
		FORCE_TENANT.remove();
	}

	public static void ignore() {
		IGNORE.set(Boolean.TRUE);
	}

	public static void clearIgnore() {
		IGNORE.remove();
	}

	public static void clearStopPropagation() {
		STOP_PROPAGATION.remove();
	}

	/**
	 * 租户数据源别名；未分租户时为默认数据源（空）。
	 */
	public static String getTenantDsAlias() {
		return null;
	}

	/**
	 * 平台管理员在租户关闭或无租户 id 时即是。
	 */
	public static boolean isTenantAdmin() {
		// Depends only on whether the tenant id is unset; the ignore flag has no effect on it.
		return TENANT_ID.get() == null;
	}

	public static void clear() {
		TENANT_ID.remove();
		FORCE_TENANT.remove();
		IGNORE.remove();
		STOP_PROPAGATION.remove();
	}
}
