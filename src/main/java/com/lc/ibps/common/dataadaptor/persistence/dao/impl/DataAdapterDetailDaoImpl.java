/*
 * MyBatis-based write DAO for adapter details. It names the detail entity class as its namespace
 * and maps deleteByMainId to the statement of that name.
 */
package com.lc.ibps.common.dataadaptor.persistence.dao.impl;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.dataadaptor.persistence.dao.DataAdapterDetailDao;
import com.lc.ibps.common.dataadaptor.persistence.entity.DataAdapterDetailPo;

@Repository
public class DataAdapterDetailDaoImpl extends MyBatisDaoImpl<String, DataAdapterDetailPo> implements DataAdapterDetailDao {
	private static final long serialVersionUID = 1L;

	/**
	 * Same namespace as the detail query DAO: the detail entity's fully qualified class name.
	 */
	@Override
	public String getNamespace() {
		return DataAdapterDetailPo.class.getName();
	}

	@Override
	public void deleteByMainId(String mainId) {
		deleteByKey("deleteByMainId", mainId);
	}
}
