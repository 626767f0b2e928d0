/*
 * Position relation queries: paged position-role relations, an existence check for a relation of a
 * given type, and a lookup by main party, sub party and relation type.
 */
package com.lc.ibps.api.org.service;

import com.lc.ibps.api.base.page.Page;

public interface IPartyRelQueryService {

	String queryPositionRoleRel(String id, Page page);

	boolean isExistPosRelation(String id, String roleID, String type);

	String getByMSB(String mainPid, String subPid, String partyRelType);
}
