/*
 * MyBatis-based query DAO for LogPo records, keyed by String.
 */
package com.lc.ibps.common.log.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.log.persistence.dao.LogQueryDao;
import com.lc.ibps.common.log.persistence.entity.LogPo;

import org.springframework.stereotype.Repository;

@Repository
public class LogQueryDaoImpl extends MyBatisQueryDaoImpl<String, LogPo> implements LogQueryDao {

    private static final long serialVersionUID = -161280800796147668L;

    /**
     * The mapper namespace is LogPo's fully qualified class name, so moving or renaming that class
     * changes it.
     */
    @Override
    public String getNamespace() {
        return LogPo.class.getName();
    }
}
