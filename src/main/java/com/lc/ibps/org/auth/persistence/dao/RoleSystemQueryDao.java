/*
 * Read-side access to role-system records, adding a lookup that returns a single record for a role
 * id.
 */
package com.lc.ibps.org.auth.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.auth.persistence.entity.RoleSystemPo;

public interface RoleSystemQueryDao extends IQueryDao<String, RoleSystemPo> {

	RoleSystemPo getByRoleId(String roleId);
}
