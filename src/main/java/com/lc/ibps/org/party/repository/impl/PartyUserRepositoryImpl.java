/*
 * Lists user accounts for party-based pickers. Each public query method fixes a party type (org,
 * position, role or group) and a list of party ids, and byParty writes both into the QueryFilter's
 * params before the DAO query runs. Dialog methods read the id from the filter's own partyId
 * param. The query4 methods take it as an argument and pass no ids (default), the id unless it is
 * "0" (all), that single id (current) or the assigned ids (assignation). PartyUtil.removePwd is
 * applied to every list result, but not to getByAccount.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyUser;
import com.lc.ibps.org.party.persistence.dao.PartyUserQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;
import com.lc.ibps.org.party.repository.PartyUserRepository;
import com.lc.ibps.org.party.utils.PartyUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * 用户账号 仓库实现：按组织、岗位、角色、分组（partyType 与 partyIds）查询用户，结果不带密码。
 * 没有临时用户，exclude_temp 不起作用；选择框查询的参与者 id 为过滤器参数 partyId
 */
@Repository
public class PartyUserRepositoryImpl extends AbstractRepository<String, PartyUserPo, PartyUser> implements PartyUserRepository {

	/**
	 * The party type value for group queries, used alongside the PartyType enum values for orgs,
	 * positions and roles.
	 */
	private static final String GROUP = "group";

	@Resource
	@Lazy
	private PartyUserQueryDao partyUserQueryDao;

	@Override
	public Class<PartyUserPo> getPoClass() {
		return PartyUserPo.class;
	}

	@Override
	protected IQueryDao<String, PartyUserPo> getQueryDao() {
		return partyUserQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party.user";
	}

	@Override
	public PartyUserPo getByAccount(String account) {
		return partyUserQueryDao.getByAccount(account);
	}

	@Override
	public List<PartyUserPo> findDialogUserByParam(Map<String, Object> param, Page page) {
		return PartyUtil.removePwd(partyUserQueryDao.findDialogUserByParam(param, page));
	}

	/**
	 * Writes both params into the caller's filter itself and returns that same object, so the
	 * caller's QueryFilter still carries them after the call.
	 */
	private QueryFilter byParty(QueryFilter filter, String partyType, List<String> partyIds) {
		filter.addParamsFilter("partyType", partyType);
		filter.addParamsFilter("partyIds", partyIds);
		return filter;
	}

	private QueryFilter byDialogParty(QueryFilter filter, String partyType) {
		// partyId is read as any object and becomes a one-item string list, so a numeric 5 becomes
		// ["5"]. When the param is absent, partyIds is null.
		Object partyId = filter.getParams().get("partyId");
		return byParty(filter, partyType, partyId == null ? null : Collections.singletonList(partyId.toString()));
	}

	private List<PartyUserPo> queryUser(QueryFilter filter, String partyType, List<String> partyIds) {
		return PartyUtil.removePwd(partyUserQueryDao.queryUserByParam(byParty(filter, partyType, partyIds)));
	}

	private List<PartyUserPo> queryDialog(QueryFilter filter, String partyType) {
		return PartyUtil.removePwd(partyUserQueryDao.queryDialogUserByParam(byDialogParty(filter, partyType)));
	}

	/**
	 * 参与者为 "0" 时没有已有的用户。
	 */
	private List<PartyUserPo> queryCurrent(QueryFilter filter, String partyType, String partyId) {
		// A blank id or "0" returns an empty mutable list without querying, so query4OrgCurrent(f,
		// "0", x) yields [].
		if (StringUtil.isBlank(partyId) || "0".equals(partyId)) {
			return new ArrayList<>();
		}
		return queryUser(filter, partyType, Collections.singletonList(partyId));
	}

	/**
	 * 参与者为 "0" 时为 assignedId 所列（逗号分隔）的各参与者的用户。
	 */
	private List<PartyUserPo> queryAssignation(QueryFilter filter, String partyType, String partyId, String assignedId) {
		if (StringUtil.isBlank(assignedId)) {
			return new ArrayList<>();
		}
		// With partyId "0", every comma-separated entry of assignedId is a party, so "a,b" gives
		// [a, b]. Otherwise only partyId is used, and assignedId just has to be non-blank. split
		// keeps empty entries between commas, so "a,,b" passes an empty id too.
		return queryUser(filter, partyType, Arrays.asList("0".equals(partyId) ? assignedId.split(",") : new String[] { partyId }));
	}

	@Override
	public List<PartyUserPo> queryDialogUserByParam2(QueryFilter filter, String type, boolean exclude_temp) {
		// Unlike the other dialog methods, this one runs queryDialogUserByParam2 and uses the org
		// party type whatever type is passed.
		return PartyUtil.removePwd(partyUserQueryDao.queryDialogUserByParam2(byDialogParty(filter, PartyType.ORG.getValue())));
	}

	@Override
	public List<PartyUserPo> findDialogUserByParam4Post(QueryFilter filter, String type, boolean exclude_temp) {
		return queryDialog(filter, PartyType.POSITION.getValue());
	}

	@Override
	public List<PartyUserPo> findDialogUserByParam4Role(QueryFilter filter, String type, boolean exclude_temp) {
		return queryDialog(filter, PartyType.ROLE.getValue());
	}

	@Override
	public List<PartyUserPo> queryDialogUserByParam4Role(QueryFilter filter, String type) {
		return queryDialog(filter, PartyType.ROLE.getValue());
	}

	@Override
	public List<PartyUserPo> queryDialogUserByParam4Post(QueryFilter filter, String type, boolean exclude_temp) {
		return queryDialog(filter, PartyType.POSITION.getValue());
	}

	@Override
	public List<PartyUserPo> queryDialogUserByParam4Group(QueryFilter filter) {
		return queryDialog(filter, GROUP);
	}

	@Override
	public List<PartyUserPo> query4OrgDefault(QueryFilter filter, String orgId) {
		// The default lists pass a null id list, and orgId is not used.
		return queryUser(filter, PartyType.ORG.getValue(), null);
	}

	@Override
	public List<PartyUserPo> query4PositionDefault(QueryFilter filter, String orgId) {
		return queryUser(filter, PartyType.POSITION.getValue(), null);
	}

	@Override
	public List<PartyUserPo> query4OrgAll(QueryFilter filter, String orgId) {
		// A party id of "0" means no restriction (a null id list). Any other value, including
		// blank, is passed as a one-item list.
		return queryUser(filter, PartyType.ORG.getValue(), "0".equals(orgId) ? null : Collections.singletonList(orgId));
	}

	@Override
	public List<PartyUserPo> query4PositionAll(QueryFilter filter, String orgId) {
		return queryUser(filter, PartyType.POSITION.getValue(), "0".equals(orgId) ? null : Collections.singletonList(orgId));
	}

	@Override
	public List<PartyUserPo> query4GroupDefault(QueryFilter filter, String orgId) {
		return queryUser(filter, GROUP, null);
	}

	@Override
	public List<PartyUserPo> query4GroupAll(QueryFilter filter, String orgId) {
		// The same "0" rule as query4OrgAll, applied to group membership.
		return queryUser(filter, GROUP, "0".equals(orgId) ? null : Collections.singletonList(orgId));
	}

	@Override
	public List<PartyUserPo> query4OrgCurrent(QueryFilter filter, String orgId, Boolean exclude_temp) {
		// Delegates to queryCurrent, so a blank orgId or "0" returns an empty list before any
		// query runs.
		return queryCurrent(filter, PartyType.ORG.getValue(), orgId);
	}

	@Override
	public List<PartyUserPo> query4PositionCurrent(QueryFilter filter, String orgId, Boolean exclude_temp) {
		return queryCurrent(filter, PartyType.POSITION.getValue(), orgId);
	}

	@Override
	public List<PartyUserPo> query4GroupCurrent(QueryFilter filter, String orgId) {
		return queryCurrent(filter, GROUP, orgId);
	}

	@Override
	public List<PartyUserPo> query4OrgAssignation(QueryFilter filter, String orgId, String assignedId, Boolean excludeTemp) {
		// Sends the org type with the ids chosen by queryAssignation, and a blank assignedId
		// returns an empty list.
		return queryAssignation(filter, PartyType.ORG.getValue(), orgId, assignedId);
	}

	@Override
	public List<PartyUserPo> query4PositionAssignation(QueryFilter filter, String orgId, String assignedId, Boolean excludeTemp) {
		return queryAssignation(filter, PartyType.POSITION.getValue(), orgId, assignedId);
	}

	@Override
	public List<PartyUserPo> query4GroupAssignation(QueryFilter filter, String orgId, String assignedId) {
		return queryAssignation(filter, GROUP, orgId, assignedId);
	}
}
