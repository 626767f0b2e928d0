package com.lc.ibps.base.db.bootstrap;

import com.lc.ibps.base.core.bootstrap.AbstractInitializable;

/**
 * 访问数据库的初始化项：initialize() 执行 execute()。
 */
public abstract class AbstractDatabaseInitializable extends AbstractInitializable {

	/**
	 * 延迟毫秒数，负数为不延迟。
	 */
	public long getDelay() {
		return -1L;
	}

	@Override
	public void initialize() {
		execute();
	}

	protected abstract void execute();
}
