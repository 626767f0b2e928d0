/*
 * Repository contract for client records, extending the generic IRepository with lookups by client
 * ID, by ID and secret, and a scope check. Each of these lookups and the scope check is paired
 * with a 4Cache method taking the same arguments.
 */
package com.lc.ibps.auth.repository;

import com.lc.ibps.auth.domain.AuthClient;
import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.base.framework.repository.IRepository;

public interface AuthClientRepository extends IRepository<String, AuthClientPo, AuthClient>{

	void exist(String id, String clientKey);

	AuthClientPo getByClientId(String clientId);
	
	AuthClientPo getByClientId4Cache(String clientId);

	AuthClientPo getByClientIdSecret(String clientId, String clientSecret);

	AuthClientPo getByClientIdSecret4Cache(String clientId, String clientSecret);

	/**
	 * Returns a boolean for a client ID and scope pair.
	 */
	boolean isValidScope(String clientId, String scope);
	
	boolean isValidScope4Cache(String clientId, String scope);
	
	void logging();

}
