package com.lc.ibps.org.party.repository;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyUser;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

import java.util.List;
import java.util.Map;

/**
 * Users, with the queries behind user selection dialogs and org, position and group authorisation
 * screens.
 */
public interface PartyUserRepository extends IRepository<String, PartyUserPo, PartyUser> {
	/**
	 * 根据账号获取用户
	 *
	 * @param account
	 * @return
	 */
	PartyUserPo getByAccount(String account);
	
	List<PartyUserPo> findDialogUserByParam(Map<String, Object> param, Page page);

	/**
	 * 通过组织过滤条件查询用户选择模型(所有公司)
	 * @param filter
	 * @param type
	 * @return
	 */
	List<PartyUserPo> queryDialogUserByParam2(QueryFilter filter, String type, boolean exclude_temp);

	/**
	 * 通过岗位过滤条件查询用户选择模型
	 * @param filter
	 * @param type
	 * @return
	 */
	List<PartyUserPo> findDialogUserByParam4Post(QueryFilter filter, String type, boolean exclude_temp);

	/**
	 * 通过角色过滤条件查询用户选择模型
	 * @param filter
	 * @param type
	 * @return
	 */
	List<PartyUserPo> findDialogUserByParam4Role(QueryFilter filter, String type, boolean exclude_temp);

	/**
	 * 通过角色ID过滤条件查询用户选择模型
	 * @param filter
	 * @param type
	 * @return
	 */
	List<PartyUserPo> queryDialogUserByParam4Role(QueryFilter filter, String type);

	/**
	 * 通过岗位ID过滤条件查询用户选择模型
	 * @param filter
	 * @param type
	 * @return
	 */
	List<PartyUserPo> queryDialogUserByParam4Post(QueryFilter filter, String type, boolean exclude_temp);

	/**
	 * 通过分组ID过滤条件查询用户选择模型
	 * @param filter
	 * @return
	 */
	List<PartyUserPo> queryDialogUserByParam4Group(QueryFilter filter);

	/**
	 * 查询所有需要发起组织授权权限的用户数据
	 * @param filter
	 * @param orgId
	 * @return
	 */
	List<PartyUserPo> query4OrgDefault(QueryFilter filter, String orgId);

	/**
	 * 查询所有需要发起岗位授权权限的用户数据
	 * @param filter
	 * @param orgId
	 * @return
	 */
	List<PartyUserPo> query4PositionDefault(QueryFilter filter, String orgId);
	
	/**
	 * 查询组织全部的用户数据
	 * @param filter
	 * @param orgId
	 * @return
	 */
	List<PartyUserPo> query4OrgAll(QueryFilter filter, String orgId);

	/**
	 * 查询岗位全部的用户数据
	 * @param filter
	 * @param orgId
	 * @return
	 */
	List<PartyUserPo> query4PositionAll(QueryFilter filter, String orgId);

	/**
	 * 查询所有需要发起分组授权权限的用户数据
	 * @param filter
	 * @param orgId
	 * @return
	 */
	List<PartyUserPo> query4GroupDefault(QueryFilter filter, String orgId);
	
	/**
	 * 查询分组全部的用户数据
	 * @param filter
	 * @param orgId
	 * @return
	 */
	List<PartyUserPo> query4GroupAll(QueryFilter filter, String orgId);

	/**
	 * 查询组织已有的用户数据
	 * @param filter
	 * @param orgId
	 * @param exclude_temp
	 * @return
	 */
	List<PartyUserPo> query4OrgCurrent(QueryFilter filter, String orgId, Boolean exclude_temp);
	
	/**
	 * 查询岗位已有的用户数据
	 * @param filter
	 * @param orgId
	 * @return
	 */
	List<PartyUserPo> query4PositionCurrent(QueryFilter filter, String orgId, Boolean exclude_temp);
	
	/**
	 * 查询分组已有的用户数据
	 * @param filter
	 * @param orgId
	 * @return
	 */
	List<PartyUserPo> query4GroupCurrent(QueryFilter filter, String orgId);
	
	/**
	 * 查询组织发起授权的用户数据
	 * @param filter
	 * @param orgId
	 * @param assignedId
	 * @param excludeTemp
	 * @return
	 */
	List<PartyUserPo> query4OrgAssignation(QueryFilter filter, String orgId, String assignedId, Boolean excludeTemp);
	
	/**
	 * 查询岗位发起授权的用户数据
	 * @param filter
	 * @param orgId
	 * @param assignedId
	 * @return
	 */
	List<PartyUserPo> query4PositionAssignation(QueryFilter filter, String orgId, String assignedId, Boolean excludeTemp);
	
	/**
	 * 查询分组发起授权的用户数据
	 * @param filter
	 * @param orgId
	 * @param assignedId
	 * @return
	 */
	List<PartyUserPo> query4GroupAssignation(QueryFilter filter, String orgId, String assignedId);
}
