/*
 * Repository for stored job run logs on the generic IRepository contract, with no added methods.
 */
package com.lc.ibps.common.quartz.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.quartz.domain.JobLog;
import com.lc.ibps.common.quartz.persistence.entity.JobLogPo;

public interface JobLogRepository extends IRepository<String, JobLogPo, JobLog> {
}
