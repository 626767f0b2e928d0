/*
 * Write DAO contract for DataLogPo records keyed by String ids.
 */
package com.lc.ibps.common.log.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.log.persistence.entity.DataLogPo;

public interface DataLogDao extends IDao<String, DataLogPo> {

}
