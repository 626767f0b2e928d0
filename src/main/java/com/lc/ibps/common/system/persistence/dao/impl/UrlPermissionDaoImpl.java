/*
 * Write-side MyBatis DAO for UrlPermissionPo records; the operations come from MyBatisDaoImpl, and
 * this class supplies only the namespace.
 */
package com.lc.ibps.common.system.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.system.persistence.dao.UrlPermissionDao;
import com.lc.ibps.common.system.persistence.entity.UrlPermissionPo;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：URL权限 DaoImpl接口
 * </pre>
 */
@Repository
public class UrlPermissionDaoImpl extends MyBatisDaoImpl<String, UrlPermissionPo> implements UrlPermissionDao
{

	private static final long serialVersionUID = 3740927470017276955L;

	/**
	 * The namespace is the fully qualified UrlPermissionPo class name.
	 */
	@Override
	public String getNamespace() {
		return UrlPermissionPo.class.getName();
	}
}
