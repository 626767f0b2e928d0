/*
 * Write DAO for system log rows, with only the generic IDao operations.
 */
package com.lc.ibps.common.log.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.log.persistence.entity.LogPo;

public interface LogDao extends IDao<String, LogPo> {
}
