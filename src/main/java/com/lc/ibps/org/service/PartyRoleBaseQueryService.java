/*
 * Read-only role queries that fetch from PartyRoleRepository and return text. Plain list results
 * are serialized with JacksonUtil.toJsonString. Single records use their own toJsonString, and
 * paged queries use the result's toString. The shape of the output therefore depends on which of
 * these paths a method takes.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.service.IPartyRoleBaseQueryService;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;
import com.lc.ibps.org.party.repository.PartyRoleRepository;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * PartyRoleBaseQueryService
 * 
 *
 */
@Service
public class PartyRoleBaseQueryService implements IPartyRoleBaseQueryService {
	protected Logger logger = LoggerFactory.getLogger(PartyRoleBaseQueryService.class);

	@Resource
	@Lazy 
	private PartyRoleRepository partyRoleRepository;

	@Override
	public String getJson(String id) {
		// The single role is serialized through its own toJsonString, unlike the list methods,
		// which go through JacksonUtil.
		return partyRoleRepository.get(id).toJsonString();
	}
	
	@Override
	public String queryWithSysBySysIdJson(QueryFilter queryFilter) {
		// The paged result becomes text through toString, so its format is whatever the
		// repository's return type defines.
		return partyRoleRepository.queryWithSysBySysId(queryFilter).toString();
	}

	@Override
	public String queryWithSysJson() {
		return JacksonUtil.toJsonString(partyRoleRepository.queryWithSys());
	}

	@Override
	public String getRoleByIdJson(String roleId) {
		// Uses getRoleById rather than get. Both results are serialized the same way.
		return partyRoleRepository.getRoleById(roleId).toJsonString();
	}

	@Override
	public String queryWithSysByIdsJson(List<String> ids, Page page) {
		// The ids and the page go to the repository together. The paged result is returned through
		// toString, as in queryWithSysBySysIdJson.
		return partyRoleRepository.queryWithSysByIds(ids, page).toString();
	}
	
	@Override
	public String findWithSysByIdsJson(List<String> ids) {
		// Unpaged counterpart of queryWithSysByIdsJson. Its list is serialized as JSON with
		// JacksonUtil.
		return JacksonUtil.toJsonString(partyRoleRepository.findWithSysByIds(ids));
	}

	@Override
	public String findRoleByUIDJson(String id) {
		return JacksonUtil.toJsonString(partyRoleRepository.findRoleByUID(id));
	}

	public String findRolesByOrgIdJson(String orgId) {
		return JacksonUtil.toJsonString(partyRoleRepository.findRolesByOrgId(orgId));
	}

	@Override
	public String findRolesByPosIdJson(String posId) {
		return JacksonUtil.toJsonString(partyRoleRepository.findRolesByPosId(posId));
	}
	
	@Override
	public String findWoutURoleByUIDJson(String userId) {
		// The result is serialized with JacksonUtil, like the other unpaged list lookups.
		return JacksonUtil.toJsonString(partyRoleRepository.findWoutURoleByUID(userId));
	}
	
	@Override
	public String queryPartyRolesByPosIdJson(String posId, Page page) {
		// Paged role lookups by position and by org both return the repository result's toString
		// form.
		return partyRoleRepository.queryPartyRolesByPosId(posId, page).toString();
	}
	
	@Override
	public String queryPartyRolesByOrgIdJson(String orgId, Page page) {
		return partyRoleRepository.queryPartyRolesByOrgId(orgId, page).toString();
	}
}
