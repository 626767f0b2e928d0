/*
 * Read DAO for positions. PartyPosition uses get to load the stored record before each role or org
 * edit, and findByParentId to walk children during move. The other methods list positions with org
 * or level data, by role, org, level ids or a user's main post, and check alias use.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;

import java.util.List;

public interface PartyPositionQueryDao extends IQueryDao<String, PartyPositionPo> {

	List<PartyPositionPo> findAll();

	List<PartyPositionPo> queryWithLevelByOrgId(QueryFilter queryFilter);

	List<PartyPositionPo> queryWithOrgByIds(List<String> ids, Page page);

	List<PartyPositionPo> queryWithOrg(QueryFilter queryFilter);

	/**
	 * queryWithOrgByIds has three overloads: ids with a Page, and ids with a sub party id and two
	 * relation types, with or without a Page.
	 */
	List<PartyPositionPo> queryWithOrgByIds(List<String> ids, String subPid, PartyRelType mainPost, PartyRelType principal, Page page);

	List<PartyPositionPo> queryWithOrgByIds(List<String> ids, String subPid, PartyRelType mainPost, PartyRelType principal);

	List<PartyPositionPo> queryOrgIsNull(QueryFilter queryFilter);

	boolean isExistAlias(String posId, String alias);

	PartyPositionPo getByAlias(String alias);

	List<PartyPositionPo> queryByParentId(String parentId, Page page);

	List<PartyPositionPo> findByParentId(String parentId);

	List<PartyPositionPo> findByRoleId(String roleId);

	List<PartyPositionPo> findByOrgId(String orgId);

	List<PartyPositionPo> findByLevelId(String levelId);

	PartyPositionPo findMainPostByUserId(String userId);

	List<PartyPositionPo> findByLevelIds(List<String> levelIdArray);

	PartyPositionPo getByRoleIdAndPositionId(String roleId, String positionId);
}
