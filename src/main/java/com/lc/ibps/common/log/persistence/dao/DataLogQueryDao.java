/*
 * Query DAO contract for DataLogPo records, keyed by String ids, adding nothing.
 */
package com.lc.ibps.common.log.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.log.persistence.entity.DataLogPo;

public interface DataLogQueryDao extends IQueryDao<String, DataLogPo> {

}
