/*
 * Write-side DAO for user security policies, adding one parameterless bulk update,
 * updateUnDefault.
 */
package com.lc.ibps.org.auth.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.auth.persistence.entity.UserSecurityPo;

public interface UserSecurityDao extends IDao<String, UserSecurityPo> {

	void updateUnDefault();
}
