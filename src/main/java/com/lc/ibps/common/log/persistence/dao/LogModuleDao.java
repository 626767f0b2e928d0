/*
 * Write DAO for log modules, with only the generic IDao operations.
 */
package com.lc.ibps.common.log.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.log.persistence.entity.LogModulePo;

public interface LogModuleDao extends IDao<String, LogModulePo> {
}
