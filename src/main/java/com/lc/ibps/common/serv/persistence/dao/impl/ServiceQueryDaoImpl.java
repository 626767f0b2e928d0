/*
 * MyBatis query DAO for ServicePo that adds one lookup by key to the inherited queries.
 */
package com.lc.ibps.common.serv.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.serv.persistence.dao.ServiceQueryDao;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;

import org.springframework.stereotype.Repository;

/**
 * 
 * 服务查询Dao接口实现类
 * 
 */
@Repository
public class ServiceQueryDaoImpl extends MyBatisQueryDaoImpl<String, ServicePo> implements ServiceQueryDao{
	private static final long serialVersionUID = -8695802944935217762L;

	@Override
	public String getNamespace() {
		return ServicePo.class.getName();
	}

	@Override
	public ServicePo getServiceByKey(String key) {
		// Runs the getByKey statement with the value bound as key and returns a single record.
		return getByKey("getByKey", b().a("key", key).p());
	}
}
