/*
 * Read-side access to role-resource grants, adding a query for the grants one role holds within
 * one system.
 */
package com.lc.ibps.org.auth.persistence.dao;

import java.util.List;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;

public interface RoleResourceQueryDao extends IQueryDao<String, RoleResourcePo> {

	List<RoleResourcePo> getByRoleSystem(String roleId, String systemId);
}
