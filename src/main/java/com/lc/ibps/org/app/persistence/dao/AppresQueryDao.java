/*
 * Read queries for application resources, looked up by system, parent, alias and path.
 */
package com.lc.ibps.org.app.persistence.dao;

import java.util.List;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.app.persistence.entity.AppresPo;

public interface AppresQueryDao extends IQueryDao<String, AppresPo> {

	List<AppresPo> getBySystemId(String systemId);

	List<AppresPo> getBySystemIdAndParentId(String systemId, String parentId);

	AppresPo getBySystemIdAlias(String systemId, String alias);

	List<AppresPo> findByPath(String path);

	List<AppresPo> findNullType();

	/**
	 * Largest sort number under a parent in a system; callers add 1 to place a new node last.
	 */
	Integer getMaxSn(String parentId, String systemId);
}
