/*
 * Write DAO for role-resource links. One overload removes a role's links in a system; the other
 * removes only those for the given resource ids.
 */
package com.lc.ibps.org.auth.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;

public interface RoleResourceDao extends IDao<String, RoleResourcePo> {

	void deleteByRoleSystem(String roleId, String systemId);

	/**
	 * 只删除 resIds 中的资源。
	 */
	void deleteByRoleSystem(String roleId, String systemId, String[] resIds);
}
