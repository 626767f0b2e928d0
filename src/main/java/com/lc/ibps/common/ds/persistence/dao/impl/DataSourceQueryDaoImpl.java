/*
 * MyBatis-backed read DAO for data source records, whose mapper statements are found in a
 * namespace named after the entity class.
 */
package com.lc.ibps.common.ds.persistence.dao.impl;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.ds.persistence.dao.DataSourceQueryDao;
import com.lc.ibps.common.ds.persistence.entity.DataSourcePo;

@Repository
public class DataSourceQueryDaoImpl extends MyBatisQueryDaoImpl<String, DataSourcePo> implements DataSourceQueryDao {
	private static final long serialVersionUID = 1L;

	/**
	 * The namespace is the fully qualified DataSourcePo class name, so the mapper must declare its
	 * statements under that name.
	 */
	@Override
	public String getNamespace() {
		return DataSourcePo.class.getName();
	}

	@Override
	public DataSourcePo getByAlias(String alias) {
		// Runs the getByAlias mapper statement with the alias as its only parameter.
		return getByKey("getByAlias", alias);
	}
}
