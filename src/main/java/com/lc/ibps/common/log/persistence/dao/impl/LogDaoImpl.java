/*
 * MyBatis-based write DAO for LogPo records, keyed by String.
 */
package com.lc.ibps.common.log.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.log.persistence.dao.LogDao;
import com.lc.ibps.common.log.persistence.entity.LogPo;

import org.springframework.stereotype.Repository;

@Repository
public class LogDaoImpl extends MyBatisDaoImpl<String, LogPo> implements LogDao {

    private static final long serialVersionUID = -7798669915779292899L;

    /**
     * The mapper namespace is LogPo's fully qualified class name, so moving or renaming that class
     * changes it.
     */
    @Override
	public String getNamespace() {
        return LogPo.class.getName();
    }

}
