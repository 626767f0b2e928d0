/*
 * Write DAO for client-to-account mappings, with inherited operations only.
 */
package com.lc.ibps.auth.persistence.dao;

import com.lc.ibps.auth.persistence.entity.AuthClientUserPo;
import com.lc.ibps.base.framework.persistence.dao.IDao;

public interface AuthClientUserDao extends IDao<String, AuthClientUserPo> {
}
