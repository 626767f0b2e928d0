/*
 * MyBatis-based write DAO for LogModulePo records, keyed by String.
 */
package com.lc.ibps.common.log.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.log.persistence.dao.LogModuleDao;
import com.lc.ibps.common.log.persistence.entity.LogModulePo;

import org.springframework.stereotype.Repository;

@Repository
public class LogModuleDaoImpl extends MyBatisDaoImpl<String, LogModulePo> implements LogModuleDao {

    private static final long serialVersionUID = -2280753318408874153L;

    /**
     * The mapper namespace is LogModulePo's fully qualified class name, so moving or renaming that
     * class changes it.
     */
    @Override
    public String getNamespace() {
        return LogModulePo.class.getName();
    }

}
