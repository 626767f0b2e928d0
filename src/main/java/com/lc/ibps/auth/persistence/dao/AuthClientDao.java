/*
 * Write DAO for clients, with inherited operations only.
 */
package com.lc.ibps.auth.persistence.dao;

import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.base.framework.persistence.dao.IDao;

public interface AuthClientDao extends IDao<String, AuthClientPo> {
}
