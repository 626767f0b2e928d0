/*
 * Repository contract that ties String ids, DataLogPo records and the DataLog domain type
 * together, adding no methods.
 */
package com.lc.ibps.common.log.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.log.domain.DataLog;
import com.lc.ibps.common.log.persistence.entity.DataLogPo;

public interface DataLogRepository extends IRepository<String, DataLogPo, DataLog> {

}
