/*
 * Read DAO for PartyEmployeePo. The QueryFilter methods return filtered lists for employees with
 * or without an org, org managers, superiors and subordinates, while the find methods take plain
 * ids or accounts and return whole lists.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;

import java.util.List;

public interface PartyEmployeeQueryDao extends IQueryDao<String, PartyEmployeePo> {

	PartyEmployeePo getWithOrg(String id);

	List<PartyEmployeePo> queryWithOrg(QueryFilter queryFilter);

	List<PartyEmployeePo> queryWithOrgForPos(QueryFilter queryFilter);

	List<PartyEmployeePo> queryWoutOrg(QueryFilter queryFilter);

	List<PartyEmployeePo> queryOrgManager(QueryFilter queryFilter);

	List<PartyEmployeePo> querySuperior(QueryFilter queryFilter);

	List<PartyEmployeePo> queryUnder(QueryFilter queryFilter);

	List<PartyEmployeePo> findByPosId(String posId);

	List<PartyEmployeePo> findByOrgId(String orgId);

	List<PartyEmployeePo> findWoutOrg();

	/**
	 * Accounts arrive as one string, not a list, together with a status.
	 */
	List<PartyEmployeePo> findUserByAccs(String accounts, String status);

	List<PartyEmployeePo> findUnders(String userId);

	List<PartyEmployeePo> findSuperiors(String userId);
}
