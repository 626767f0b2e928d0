/*
 * Declares the AreaPo query DAO with String ids; every operation comes from IQueryDao.
 */
package com.lc.ibps.common.cat.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.cat.persistence.entity.AreaPo;

public interface AreaQueryDao extends IQueryDao<String, AreaPo> {
}
