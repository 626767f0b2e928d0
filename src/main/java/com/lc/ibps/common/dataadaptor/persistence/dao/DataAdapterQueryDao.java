/*
 * Read DAO for data adapters, using only the generic IQueryDao queries.
 */
package com.lc.ibps.common.dataadaptor.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.dataadaptor.persistence.entity.DataAdapterPo;

public interface DataAdapterQueryDao extends IQueryDao<String, DataAdapterPo> {
}
