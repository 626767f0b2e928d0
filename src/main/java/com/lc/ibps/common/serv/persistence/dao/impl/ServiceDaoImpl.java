/*
 * MyBatis write DAO for ServicePo that adds no statements of its own and only sets the namespace,
 * the ServicePo class name, used to resolve mapped statement keys.
 */
package com.lc.ibps.common.serv.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.serv.persistence.dao.ServiceDao;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;

import org.springframework.stereotype.Repository;

/**
 * 
 * 服务Dao接口实现类
 * 
 */
@Repository
public class ServiceDaoImpl extends MyBatisDaoImpl<String, ServicePo> implements ServiceDao{
	private static final long serialVersionUID = 2381036494171739574L;

	@Override
	public String getNamespace() {
		return ServicePo.class.getName();
	}
}
