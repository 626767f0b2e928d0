/*
 * Read DAO for system log rows, with only the generic query operations.
 */
package com.lc.ibps.common.log.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.log.persistence.entity.LogPo;

public interface LogQueryDao extends IQueryDao<String, LogPo> {
}
