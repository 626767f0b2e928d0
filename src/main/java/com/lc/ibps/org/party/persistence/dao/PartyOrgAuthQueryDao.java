/*
 * Read DAO for org authorisation rows: per-user lists, one row per user and org pair, and a
 * boolean check on a user id.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgAuthPo;

import java.util.List;

public interface PartyOrgAuthQueryDao extends IQueryDao<String, PartyOrgAuthPo> {

	boolean isGrade(String userId);

	void isExist(String id, String userId, String orgId);

	List<PartyOrgAuthPo> queryByUserId(String userId);

	PartyOrgAuthPo getByUserIdAndOrgId(String userId, String orgId);

	List<PartyOrgAuthPo> findByUserId(String userId);
}
