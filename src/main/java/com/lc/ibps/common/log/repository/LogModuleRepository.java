/*
 * Repository contract for log modules, adding a lookup by alias on top of the generic IRepository.
 */
package com.lc.ibps.common.log.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.log.domain.LogModule;
import com.lc.ibps.common.log.persistence.entity.LogModulePo;

public interface LogModuleRepository extends IRepository<String, LogModulePo, LogModule> {

	/**
	 * 按标识取日志模块，经缓存读取。
	 */
	LogModulePo getByAlias(String alias);
}
