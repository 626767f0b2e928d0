/*
 * Repository contract for resources: uniqueness checks for alias and order number, tree lookups by
 * system and parent, URL lookups, per-user URL sets, and XML export of a subtree.
 */
package com.lc.ibps.org.auth.repository;

import java.util.List;
import java.util.Set;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.auth.domain.Resources;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;

public interface ResourcesRepository extends IRepository<String, ResourcesPo, Resources> {

	/**
	 * 同一系统中别名是否已被其他资源占用。
	 */
	Boolean isAliasExists(ResourcesPo po);

	/**
	 * 同一父节点下序号是否已被其他资源占用。
	 */
	Boolean isSnExists(ResourcesPo po);

	/**
	 * Returns one system's resources as selected by the DAO query of the same name.
	 */
	List<ResourcesPo> findNullTypeBySystemId(String systemId);

	List<ResourcesPo> findByParentIdAndSystemId(String parentId, String systemId);

	ResourcesPo getParentResourcesByParentId(String systemId, String parentId);

	/**
	 * Returns a single resource even though several may share a URL; the implementation takes the
	 * first row.
	 */
	ResourcesPo getByUrl(String url);

	/**
	 * 用户可访问资源的地址；超级管理员为全部资源的地址。
	 */
	Set<String> findUrlSetByUserId(String userId, boolean isSuper);

	/**
	 * 系统中 id 节点（为空或 0 时为全部）及其下级导出的 XML。
	 */
	String loadXml(String systemId, String id) throws Exception;
}
