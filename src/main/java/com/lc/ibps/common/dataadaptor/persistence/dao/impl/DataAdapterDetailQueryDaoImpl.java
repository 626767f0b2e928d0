/*
 * MyBatis-based read DAO for adapter details. It shares the entity class name as its namespace
 * with the write DAO and runs findByMainId as the statement of that name.
 */
package com.lc.ibps.common.dataadaptor.persistence.dao.impl;

import java.util.List;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.dataadaptor.persistence.dao.DataAdapterDetailQueryDao;
import com.lc.ibps.common.dataadaptor.persistence.entity.DataAdapterDetailPo;

@Repository
public class DataAdapterDetailQueryDaoImpl extends MyBatisQueryDaoImpl<String, DataAdapterDetailPo> implements DataAdapterDetailQueryDao {
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		return DataAdapterDetailPo.class.getName();
	}

	/**
	 * Returns the statement's rows for one parent adapter id.
	 */
	@Override
	public List<DataAdapterDetailPo> findByMainId(String mainId) {
		return findByKey("findByMainId", mainId);
	}
}
