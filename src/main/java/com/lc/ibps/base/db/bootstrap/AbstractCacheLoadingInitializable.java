/*
 * Startup task base whose execute step runs the subclass's loading(); the two-argument helper
 * fills the region from one repository.
 */
package com.lc.ibps.base.db.bootstrap;

import java.util.List;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.base.framework.utils.J2CacheUtil;

/**
 * 启动时把仓库的记录装入缓存区 getRegion()：每行以主键为键，全部行以 subKey 为键。
 */
public abstract class AbstractCacheLoadingInitializable extends AbstractDatabaseInitializable {

	protected abstract String getRegion();

	protected abstract void loading();

	@Override
	protected void execute() {
		loading();
	}

	protected void loading(IRepository<?, ?, ?> repository, String subKey) {
		List<? extends AbstractPo<?>> rows = repository.findAll();
		for (AbstractPo<?> po : rows) {
			// String.valueOf makes a null id the key "null".
			J2CacheUtil.getChannel().set(getRegion(), String.valueOf(po.getId()), po);
		}
		// Stored after the rows, so a subKey equal to a row id replaces that row's entry.
		J2CacheUtil.getChannel().set(getRegion(), subKey, rows);
	}
}
