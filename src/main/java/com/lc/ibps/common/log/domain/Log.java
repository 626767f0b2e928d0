/*
 * Domain service for LogPo records that supplies its DAOs to the base class. Each DAO is looked up
 * from the application context the first time it is asked for, not injected.
 */
package com.lc.ibps.common.log.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.log.persistence.dao.LogDao;
import com.lc.ibps.common.log.persistence.dao.LogQueryDao;
import com.lc.ibps.common.log.persistence.entity.LogPo;

import javax.transaction.Transactional;

import org.springframework.stereotype.Service;

@Service
@Transactional
public class Log extends AbstractDomain<String, LogPo> {

    private static final long serialVersionUID = 5027904054104526811L;

    /**
     * Stays null until logDao() fills it, so read it only through that accessor.
     */
    private LogDao logDao;
    private LogQueryDao logQueryDao;

    /**
     * Looks the bean up on the first call and keeps it in the field, so later calls skip the
     * lookup; the null check is not synchronized.
     */
    private LogDao logDao() {
        if (logDao == null) {
            logDao = AppUtil.getBean(LogDao.class);
        }
        return logDao;
    }

    private LogQueryDao logQueryDao() {
        if (logQueryDao == null) {
            logQueryDao = AppUtil.getBean(LogQueryDao.class);
        }
        return logQueryDao;
    }

    @Override
    protected void init() {
    }

    @Override
    public Class<LogPo> getPoClass() {
        return LogPo.class;
    }

    @Override
    protected IDao<String, LogPo> getInternalDao() {
        return logDao();
    }

    @Override
    protected IQueryDao<String, LogPo> getInternalQueryDao() {
        return logQueryDao();
    }
}
