/*
 * MyBatis-based query DAO for LogModulePo records that adds a lookup by alias.
 */
package com.lc.ibps.common.log.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.log.persistence.dao.LogModuleQueryDao;
import com.lc.ibps.common.log.persistence.entity.LogModulePo;

import org.springframework.stereotype.Repository;

@Repository
public class LogModuleQueryDaoImpl extends MyBatisQueryDaoImpl<String, LogModulePo> implements LogModuleQueryDao {

    private static final long serialVersionUID = 4983148415326759793L;

    @Override
    public String getNamespace() {
        return LogModulePo.class.getName();
    }

    /**
     * Runs the getByAlias statement in this namespace with the alias as its key and returns the
     * single record it maps.
     */
    @Override
    public LogModulePo getByAlias(String alias) {
        return getByKey("getByAlias", alias);
    }
}
