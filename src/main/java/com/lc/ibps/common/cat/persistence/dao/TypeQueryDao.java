/*
 * Declares the TypePo query DAO with String ids; every operation comes from IQueryDao.
 */
package com.lc.ibps.common.cat.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.cat.persistence.entity.TypePo;

public interface TypeQueryDao extends IQueryDao<String, TypePo> {
}
