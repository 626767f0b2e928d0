/*
 * Read-side data access for app API definitions under the app API entity's class-name namespace.
 * It adds two single-record lookups, one by API key and one by URI, each passing its argument
 * directly to a keyed statement.
 */
package com.lc.ibps.auth.persistence.dao.impl;

import com.lc.ibps.auth.persistence.dao.AuthAppApiQueryDao;
import com.lc.ibps.auth.persistence.entity.AuthAppApiPo;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;

import org.springframework.stereotype.Repository;

@Repository
public class AuthAppApiQueryDaoImpl extends MyBatisQueryDaoImpl<String, AuthAppApiPo> implements AuthAppApiQueryDao {
	private static final long serialVersionUID = -3683187204377708552L;

	@Override
	public String getNamespace() {
		return AuthAppApiPo.class.getName();
	}

	@Override
	public AuthAppApiPo getByApiKey(String apiKey) {
		// Returns one record rather than a list, so the API key is expected to pick a single row.
		return getByKey("getByApiKey", apiKey);
	}

	@Override
	public AuthAppApiPo getByApiUri(String uri) {
		// The URI is the only parameter and is passed as is, with no HTTP method or prefix to
		// narrow the match.
		return getByKey("getByApiUri", uri);
	}
}
