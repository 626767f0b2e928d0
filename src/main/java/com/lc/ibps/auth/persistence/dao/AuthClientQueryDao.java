/*
 * Query DAO for clients, adding lookups by client key and by client id with secret.
 */
package com.lc.ibps.auth.persistence.dao;

import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

public interface AuthClientQueryDao extends IQueryDao<String, AuthClientPo> {

	AuthClientPo getByClientKey(String key);

	AuthClientPo getByClientIdSecret(String clientId, String clientSecret);
}
