/*
 * Read DAO for organisations, injected into PartyOrg. It declares a full list, a level-aware
 * QueryFilter query, an alias existence check that also takes an org id, an alias lookup, child
 * lists by parent id in paged and full form, and finders by role, user id, account and level ids.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;

import java.util.List;

public interface PartyOrgQueryDao extends IQueryDao<String, PartyOrgPo> {

	List<PartyOrgPo> findAll();

	List<PartyOrgPo> queryWithLevel(QueryFilter queryFilter);

	boolean isExistAlias(String orgId, String alias);

	PartyOrgPo getByAlias(String alias);

	List<PartyOrgPo> queryByParentId(String parentId, Page page);

	List<PartyOrgPo> findByParentId(String parentId);

	List<PartyOrgPo> findByRoleId(String roleId);

	List<PartyOrgPo> findByUserId(String userId);

	List<PartyOrgPo> findByUserAccount(String account);

	List<PartyOrgPo> findByLevelId(String levelId);

	List<PartyOrgPo> findByLevelIds(List<String> levelIdArray);

	PartyOrgPo getByRoleIdAndOrgId(String roleId, String orgId);
}
