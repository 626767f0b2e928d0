/*
 * Repository of AuthClientUserPo rows with String ids, adding two lookups: every row for one
 * client key, and a single row for a client key plus account.
 */
package com.lc.ibps.auth.repository;

import java.util.List;

import com.lc.ibps.auth.domain.AuthClientUser;
import com.lc.ibps.auth.persistence.entity.AuthClientUserPo;
import com.lc.ibps.base.framework.repository.IRepository;

public interface AuthClientUserRepository extends IRepository<String, AuthClientUserPo, AuthClientUser> {

	List<AuthClientUserPo> findByClientKey(String clientkey);

	AuthClientUserPo getByClientKeyAccount(String clientkey, String clientAccount);
}
