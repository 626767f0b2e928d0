/*
 * Read-side MyBatis DAO for data adapter records, inheriting its query methods from
 * MyBatisQueryDaoImpl with String ids.
 */
package com.lc.ibps.common.dataadaptor.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.dataadaptor.persistence.dao.DataAdapterQueryDao;
import com.lc.ibps.common.dataadaptor.persistence.entity.DataAdapterPo;

import org.springframework.stereotype.Repository;

/**
 * 数据适配器 实体查询DAO实现类
 */
@Repository
public class DataAdapterQueryDaoImpl extends MyBatisQueryDaoImpl<String, DataAdapterPo> implements DataAdapterQueryDao
{

	private static final long serialVersionUID = 6945377372725599126L;

	@Override
	public String getNamespace()
	{
		// Returns the same namespace as DataAdapterDaoImpl, so reads and writes for DataAdapterPo
		// name one namespace.
		return DataAdapterPo.class.getName();
	}
}
