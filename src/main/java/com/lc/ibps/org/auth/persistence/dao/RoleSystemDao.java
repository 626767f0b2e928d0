/*
 * Generic DAO contract for role-system records keyed by String, with no extra operations.
 */
package com.lc.ibps.org.auth.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.auth.persistence.entity.RoleSystemPo;

public interface RoleSystemDao extends IDao<String, RoleSystemPo> {
}
