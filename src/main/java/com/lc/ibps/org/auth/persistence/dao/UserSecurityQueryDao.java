/*
 * Read-side DAO for user security policies, adding a parameterless lookup, getDefaultUserSecurity,
 * that returns a single policy.
 */
package com.lc.ibps.org.auth.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.auth.persistence.entity.UserSecurityPo;

public interface UserSecurityQueryDao extends IQueryDao<String, UserSecurityPo> {

	UserSecurityPo getDefaultUserSecurity();
}
