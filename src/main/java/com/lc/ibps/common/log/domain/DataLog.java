/*
 * Domain service for DataLogPo records that gives the framework base class one DAO for writes and
 * one for queries, both injected lazily. It adds no setup of its own and reports the update-log
 * switch as off.
 */
package com.lc.ibps.common.log.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.log.persistence.dao.DataLogDao;
import com.lc.ibps.common.log.persistence.dao.DataLogQueryDao;
import com.lc.ibps.common.log.persistence.entity.DataLogPo;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
@Transactional
public class DataLog extends AbstractDomain<String, DataLogPo> {

    private static final long serialVersionUID = -7273396407288064254L;

    @Lazy
    @Resource
    private DataLogDao dataLogDao;
    @Lazy
    @Resource
    private DataLogQueryDao dataLogQueryDao;

    @Override
    protected void init() {
    }

    @Override
    public Class<DataLogPo> getPoClass() {
        return DataLogPo.class;
    }

    /**
     * Always returns false, whatever is stored, so callers always get the same answer.
     */
    public boolean isUpdateLogOpenning() {
        return false;
    }

    @Override
    protected IDao<String, DataLogPo> getInternalDao() {
        return dataLogDao;
    }

    @Override
    protected IQueryDao<String, DataLogPo> getInternalQueryDao() {
        return dataLogQueryDao;
    }
}
