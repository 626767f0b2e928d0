/*
 * Query DAO for app APIs, adding single lookups by API key or by request URI.
 */
package com.lc.ibps.auth.persistence.dao;

import com.lc.ibps.auth.persistence.entity.AuthAppApiPo;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

public interface AuthAppApiQueryDao extends IQueryDao<String, AuthAppApiPo> {

	AuthAppApiPo getByApiKey(String apiKey);

	AuthAppApiPo getByApiUri(String uri);
}
