/*
 * Write-side MyBatis DAO for data adapter records, keyed by String ids; all statement handling is
 * inherited from MyBatisDaoImpl.
 */
package com.lc.ibps.common.dataadaptor.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.dataadaptor.persistence.dao.DataAdapterDao;
import com.lc.ibps.common.dataadaptor.persistence.entity.DataAdapterPo;

import org.springframework.stereotype.Repository;

/**
 * 数据适配器 实体DAO类
 */
@Repository
public class DataAdapterDaoImpl extends MyBatisDaoImpl<String, DataAdapterPo> implements DataAdapterDao
{

	private static final long serialVersionUID = 5254436022379696470L;

    @Override
	public String getNamespace()
	{
		// The namespace is the fully qualified name of DataAdapterPo, the same value the query DAO
		// returns.
		return DataAdapterPo.class.getName();
	}
	
	
}
