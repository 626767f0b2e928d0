/*
 * MyBatis-backed writes for role-resource grants. Statements are mapped under the RoleResourcePo
 * class name, and grants for a role within a system can be deleted, optionally narrowed to given
 * resource ids.
 */
package com.lc.ibps.org.auth.persistence.dao.impl;

import org.springframework.stereotype.Repository;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.auth.persistence.dao.RoleResourceDao;
import com.lc.ibps.org.auth.persistence.entity.RoleResourcePo;

@Repository
public class RoleResourceDaoImpl extends MyBatisDaoImpl<String, RoleResourcePo> implements RoleResourceDao {
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		return RoleResourcePo.class.getName();
	}

	@Override
	public void deleteByRoleSystem(String roleId, String systemId) {
		deleteByKey("deleteByRoleSystem", b().a("roleId", roleId).a("systemId", systemId).p());
	}

	@Override
	public void deleteByRoleSystem(String roleId, String systemId, String[] resIds) {
		// A null or empty resIds returns without deleting anything; calling with no resIds at all
		// is the two-argument overload.
		if (resIds != null && resIds.length > 0) {
			deleteByKey("deleteByRoleSystem", b().a("roleId", roleId).a("systemId", systemId).a("resIds", resIds).p());
		}
	}
}
