/*
 * Write-side MyBatis DAO for AcceptIpPo records; the persistence operations come from
 * MyBatisDaoImpl, and this class only supplies the mapper namespace.
 */
package com.lc.ibps.common.system.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.system.persistence.dao.AcceptIpDao;
import com.lc.ibps.common.system.persistence.entity.AcceptIpPo;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：接受IP规则 DaoImpl接口
 * </pre>
 */
@Repository
public class AcceptIpDaoImpl extends MyBatisDaoImpl<String, AcceptIpPo> implements AcceptIpDao{
	
	private static final long serialVersionUID = 2532118789267034518L;

	/**
	 * Uses the entity's fully qualified class name as the namespace.
	 */
	@Override
	public String getNamespace() {
		return AcceptIpPo.class.getName();
	}
}
