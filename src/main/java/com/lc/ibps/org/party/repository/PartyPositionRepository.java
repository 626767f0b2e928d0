/*
 * Declares position queries over PartyPositionPo. Positions are found by org, level, role, user or
 * parent, with alias checks, delete checks and main-post lookups for one or many users.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyPosition;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;

import java.util.List;

public interface PartyPositionRepository extends IRepository<String, PartyPositionPo, PartyPosition> {

	List<PartyPositionPo> queryWithLevelByOrgId(QueryFilter queryFilter);
	
	/**
	 * Three overloads of queryWithOrgByIds: ids with a Page; ids plus org and two PartyRelType
	 * values with a Page; the same without paging.
	 */
	List<PartyPositionPo> queryWithOrgByIds(List<String> posIds, Page page);
	List<PartyPositionPo> queryWithOrgByIds(List<String> posIds,String orgId, PartyRelType currRelType, PartyRelType nextRelType, Page page);
	List<PartyPositionPo> queryWithOrgByIds(List<String> posIds, String orgId, PartyRelType currRelType, PartyRelType nextRelType);

	List<PartyPositionPo> queryWithOrg(QueryFilter queryFilter);

	List<PartyPositionPo> queryOrgIsNull(QueryFilter queryFilter);
	
	/**
	 * The two-argument form also takes an id, while the one-argument form checks the code alone.
	 */
	boolean isExistAlias(String code,String id);

	boolean isExistAlias(String code);

	/**
	 * Varargs, so one id or an array of ids can be passed.
	 */
	void canDelete(String... ids);

	PartyPositionPo getByAlias(String alias);

	List<PartyPositionPo> queryByParentId(String parentId, Page page);

	List<PartyPositionPo> findByParentId(String parentId);

	List<PartyPositionPo> findByRoleId(String roleId);

	List<PartyPositionPo> findByUserId(String userId);

	PartyPositionPo findMainPostByUserId(String userId);
	
	/**
	 * Batch form of findMainPostByUserId taking a list of user ids.
	 */
	List<PartyPositionPo> findMainPostByUserIds(List<String> userIds);

	List<PartyPositionPo> findByOrgId(String groupId);

	List<PartyPositionPo> findByLevelIds(List<String> levelIdArray);

	/**
	 * 根据角色和岗位取得历史权限数据
	 * @param roleId
	 * @param entyityId
	 * @return
	 */
	PartyPositionPo getByRoleIdAndPositionId(String roleId, String entyityId);
}
