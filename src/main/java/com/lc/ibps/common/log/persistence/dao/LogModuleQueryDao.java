/*
 * Read DAO for log modules, adding a single-record lookup by alias.
 */
package com.lc.ibps.common.log.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.log.persistence.entity.LogModulePo;

public interface LogModuleQueryDao extends IQueryDao<String, LogModulePo> {

	LogModulePo getByAlias(String alias);
}
