/*
 * MyBatis-based write DAO for DataLogPo records, keyed by String.
 */
package com.lc.ibps.common.log.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.log.persistence.dao.DataLogDao;
import com.lc.ibps.common.log.persistence.entity.DataLogPo;

import org.springframework.stereotype.Repository;

@Repository
public class DataLogDaoImpl extends MyBatisDaoImpl<String, DataLogPo> implements DataLogDao {

    private static final long serialVersionUID = -454141835983683917L;

    /**
     * The mapper namespace is DataLogPo's fully qualified class name, so moving or renaming the
     * class changes it.
     */
    @Override
	public String getNamespace() {
        return DataLogPo.class.getName();
    }

}
