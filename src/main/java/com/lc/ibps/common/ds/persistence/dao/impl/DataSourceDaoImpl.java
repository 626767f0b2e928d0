package com.lc.ibps.common.ds.persistence.dao.impl;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.ds.persistence.dao.DataSourceDao;
import com.lc.ibps.common.ds.persistence.entity.DataSourcePo;

@Repository
public class DataSourceDaoImpl extends MyBatisDaoImpl<String, DataSourcePo> implements DataSourceDao {
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		return DataSourcePo.class.getName();
	}
}
