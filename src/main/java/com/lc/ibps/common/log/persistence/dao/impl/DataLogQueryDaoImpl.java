/*
 * MyBatis-based query DAO for DataLogPo records, keyed by String.
 */
package com.lc.ibps.common.log.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.log.persistence.dao.DataLogQueryDao;
import com.lc.ibps.common.log.persistence.entity.DataLogPo;

import org.springframework.stereotype.Repository;

@Repository
public class DataLogQueryDaoImpl extends MyBatisQueryDaoImpl<String, DataLogPo> implements DataLogQueryDao {

    private static final long serialVersionUID = 4173701385088445017L;

    /**
     * The mapper namespace is DataLogPo's fully qualified class name, so moving or renaming that
     * class changes it.
     */
    @Override
	public String getNamespace() {
        return DataLogPo.class.getName();
    }
}
