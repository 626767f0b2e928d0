/*
 * Write DAO for data adapters, with only the generic IDao operations and no methods of its own.
 */
package com.lc.ibps.common.dataadaptor.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.dataadaptor.persistence.entity.DataAdapterPo;

public interface DataAdapterDao extends IDao<String, DataAdapterPo> {
}
