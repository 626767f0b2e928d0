/*
 * MyBatis read DAO for application resources. Each method runs the statement of the matching key
 * in the AppresPo namespace, passing named parameters built with b()...p().
 */
package com.lc.ibps.org.app.persistence.dao.impl;

import java.util.List;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.app.persistence.dao.AppresQueryDao;
import com.lc.ibps.org.app.persistence.entity.AppresPo;

@Repository
public class AppresQueryDaoImpl extends MyBatisQueryDaoImpl<String, AppresPo> implements AppresQueryDao {
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		return AppresPo.class.getName();
	}

	@Override
	public List<AppresPo> getBySystemId(String systemId) {
		return findByKey("getBySystemId", b().a("systemId", systemId).p());
	}

	@Override
	public List<AppresPo> getBySystemIdAndParentId(String systemId, String parentId) {
		return findByKey("getBySystemIdAndParentId", b().a("systemId", systemId).a("parentId", parentId).p());
	}

	@Override
	public AppresPo getBySystemIdAlias(String systemId, String alias) {
		return getByKey("getBySystemIdAlias", b().a("systemId", systemId).a("alias", alias).p());
	}

	@Override
	public List<AppresPo> findByPath(String path) {
		// The path is passed joined with a trailing "%", so the statement can match every row
		// whose path starts with it, the node included.
		return findByKey("findByPath", StringUtil.build(path, "%"));
	}

	@Override
	public List<AppresPo> findNullType() {
		return findByKey("findNullType");
	}

	@Override
	public Integer getMaxSn(String parentId, String systemId) {
		// getMaxSn goes through countByKey, so the single number the statement selects comes back
		// as an Integer.
		return countByKey("getMaxSn", b().a("parentId", parentId).a("systemId", systemId).p());
	}
}
