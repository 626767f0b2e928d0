/*
 * Generic read DAO for job run logs, keyed by string id, with no added methods.
 */
package com.lc.ibps.common.quartz.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.quartz.persistence.entity.JobLogPo;

public interface JobLogQueryDao extends IQueryDao<String, JobLogPo> {
}
