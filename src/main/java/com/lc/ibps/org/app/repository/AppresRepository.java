/*
 * Read access to application resources: a parent checked against its system, children by system
 * and parent, rows with no type, and XML export of a subtree.
 */
package com.lc.ibps.org.app.repository;

import java.util.List;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.app.domain.Appres;
import com.lc.ibps.org.app.persistence.entity.AppresPo;

public interface AppresRepository extends IRepository<String, AppresPo, Appres> {

	AppresPo getParentResourcesByParentId(String systemId, String parentId);

	List<AppresPo> findBySystemIdAndParentId(String systemId, String parentId);

	List<AppresPo> findNullType();

	/**
	 * 系统中 id 节点（为空或 0 时为全部）及其下级导出的 XML。
	 */
	String loadXml(String systemId, String id) throws Exception;
}
