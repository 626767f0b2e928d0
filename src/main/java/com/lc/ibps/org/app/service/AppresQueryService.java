/*
 * Read service for application resources. Every method but findByIds returns a string, loadXml's
 * being the exported XML.
 */
package com.lc.ibps.org.app.service;

import java.util.List;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.org.app.persistence.entity.AppresPo;

public interface AppresQueryService {

	String get(String id);

	String query(QueryFilter queryFilter);

	String findAll();

	String getParentResourcesByParentId(String systemId, String parentId);

	List<AppresPo> findByIds(List<String> ids);

	String loadXml(String systemId, String id) throws Exception;

	String findBySystemIdAndParentId(String systemId, String parentId);
}
