/*
 * Repository contract for app API definitions, extending the generic IRepository with lookups by
 * app key, API key, URI, or app key with HTTP method, API prefix and URI together. The two
 * four-argument lookups take identical arguments and differ only by the 4Cache suffix.
 */
package com.lc.ibps.auth.repository;

import com.lc.ibps.auth.domain.AuthAppApi;
import com.lc.ibps.auth.persistence.entity.AuthAppApiPo;
import com.lc.ibps.base.framework.repository.IRepository;

import java.util.List;

public interface AuthAppApiRepository extends IRepository<String, AuthAppApiPo, AuthAppApi>{

	List<AuthAppApiPo> findByAppKey(String appKey);

	AuthAppApiPo getByApiKey(String apiKey);
	
	AuthAppApiPo getFirstByApiUri(String apiUri);

	/**
	 * Declared void, so callers get no boolean answer from this check.
	 */
	void exist(String id, String apiKey);

	AuthAppApiPo getByApiMethodPrefixUri(String appKey, String httpMethod, String apiPrefix, String uri);

	AuthAppApiPo getByApiMethodPrefixUri4Cache(String appKey, String httpMethod, String apiPrefix, String uri);

	/**
	 * Takes a list of API keys and returns a list of records.
	 */
	List<AuthAppApiPo> findByApiKeys(List<String> apiKeys);
}
