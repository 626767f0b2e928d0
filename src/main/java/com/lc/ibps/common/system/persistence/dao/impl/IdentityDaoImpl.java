/*
 * Write-side MyBatis DAO for IdentityPo records; the operations come from MyBatisDaoImpl, and this
 * class only supplies the mapper namespace.
 */
package com.lc.ibps.common.system.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.system.persistence.dao.IdentityDao;
import com.lc.ibps.common.system.persistence.entity.IdentityPo;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：身份信息 DaoImpl接口
 * </pre>
 */
@Repository
public class IdentityDaoImpl extends MyBatisDaoImpl<String, IdentityPo> implements IdentityDao{
	
	private static final long serialVersionUID = 3297385945177988644L;

	/**
	 * Uses the fully qualified IdentityPo class name as the namespace.
	 */
	@Override
	public String getNamespace() {
		return IdentityPo.class.getName();
	}
}
