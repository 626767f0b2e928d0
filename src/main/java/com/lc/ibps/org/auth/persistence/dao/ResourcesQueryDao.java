/*
 * Read queries for menu resources: lookups by system, parent, path, URL, alias and roles, checks
 * that an alias or sort number exists, and the max sort number under a parent.
 */
package com.lc.ibps.org.auth.persistence.dao;

import java.util.List;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;
import com.lc.ibps.org.auth.persistence.vo.ResourcesUrl;

public interface ResourcesQueryDao extends IQueryDao<String, ResourcesPo> {

	List<ResourcesPo> getBySystemId(String systemId);

	Integer isAliasExists(String systemId, String alias);

	Integer isAliasExists(String systemId, String alias, String id);

	List<ResourcesPo> getResourceByUrl(String url);

	List<ResourcesPo> getByRoleIdsSystemId(List<String> roleIds, String systemId);

	List<ResourcesPo> getBySystemIdAndParentId(String systemId, String parentId);

	List<ResourcesPo> findByParentId(String parentId);

	/**
	 * Takes a path prefix; the domain uses it to reach a node and all its descendants.
	 */
	List<ResourcesPo> findByPath(String path);

	List<ResourcesUrl> findBySystemAliasResAlias(String systemAlias, String resAlias);

	ResourcesPo getBySystemIdAlias(String subSysId, String alias);

	List<ResourcesPo> findNotRequestByRoleIdsSystemId(List<String> roleIds, String systemId);

	List<ResourcesPo> findAllNotRequest();

	List<ResourcesPo> findNullTypeBySystemId(String systemId);

	Integer isSnExists(String systemId, String parentId, Integer sn, String resId);

	List<ResourcesPo> getMaxSnResources(String systemId, String parentId);

	/**
	 * Parameter order is parent, then system, the reverse of the other methods here that take
	 * both.
	 */
	Integer getMaxSn(String parentId, String systemId);
}
