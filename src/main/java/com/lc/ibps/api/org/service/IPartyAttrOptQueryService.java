/*
 * Looks up attribute options by filter, by id or by owning attribute id, as strings.
 */
package com.lc.ibps.api.org.service;

import com.lc.ibps.api.base.query.QueryFilter;

public interface IPartyAttrOptQueryService {

	String query(QueryFilter queryFilter);

	String get(String id);

	String findByAttrId(String attrId);
}
