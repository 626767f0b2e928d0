/*
 * Generic write DAO for job run logs, keyed by string id, with no added methods.
 */
package com.lc.ibps.common.quartz.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.quartz.persistence.entity.JobLogPo;

public interface JobLogDao extends IDao<String, JobLogPo> {
}
