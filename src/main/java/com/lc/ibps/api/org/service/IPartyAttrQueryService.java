/*
 * Attribute queries that return strings: by filter, by id, cascaded by id, by type and party type,
 * and by party type and user for editing or for reading.
 */
package com.lc.ibps.api.org.service;

import com.lc.ibps.api.base.query.QueryFilter;

public interface IPartyAttrQueryService {

	String query(QueryFilter queryFilter);

	String get(String id);

	String loadCascade(String id);

	String findByTypeAndPartyType(String type, String partyType);

	String findByPartyTypeUserId4Edit(String partyType, String userId);

	String findByPartyTypeUserId4Get(String partyType, String userId);
}
