/*
 * Runs a subclass's database work when the initializer fires. It also gives subclasses the
 * approved tenants that have this application, as an array of parameters keyed tenantId.
 */
package com.lc.ibps.base.db.bootstrap;

import java.util.List;
import java.util.Map;

import com.lc.ibps.base.core.bootstrap.AbstractInitializable;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.db.tenant.utils.TenantQueryUtil;
import com.lc.ibps.base.framework.model.OperatorParamter;

/**
 * 访问数据库的初始化项：initialize() 执行 execute()。
 */
public abstract class AbstractDatabaseInitializable extends AbstractInitializable {

	/**
	 * 延迟毫秒数，负数为不延迟。
	 */
	public long getDelay() {
		// Subclasses override this to ask for a delay.
		return -1L;
	}

	@Override
	public void initialize() {
		execute();
	}

	protected abstract void execute();

	/**
	 * 已审核通过、开通本应用的租户 id，每个为键 tenantId 的参数。
	 */
	@SuppressWarnings("rawtypes")
	protected OperatorParamter[] loadTenantIds() {
		// Each tenant's "id" goes through String.valueOf, so a missing id becomes the text "null".
		// An empty tenant list gives an empty array.
		List<Map> tenants = TenantQueryUtil.findAllPassed(AppUtil.getApplicationName());
		OperatorParamter[] ids = new OperatorParamter[tenants.size()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = new OperatorParamter("tenantId", String.valueOf(tenants.get(i).get("id")));
		}
		return ids;
	}
}
