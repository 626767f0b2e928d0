/*
 * Exposes employee lookups from the employee repository, mostly as strings. Single-record JSON
 * methods return null when no employee is found. Filtered query methods render the repository's
 * result with toString, and the plain list finders serialize with JacksonUtil.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.base.model.PartyEmployee;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.service.IPartyEmployeeService;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.org.party.builder.PartyParamsValidator;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：员工 服务实现类
 * </pre>
 * 
 */
@Service
public class DefaultPartyEmployeeService implements IPartyEmployeeService {
	@Resource
	@Lazy
	private PartyEmployeeRepository partyEmployeeRepository;

	/**
	 * Returns the repository's record as it is; the persistence class is assignable to the shared
	 * PartyEmployee model, so no conversion is needed.
	 */
	@Override
	public PartyEmployee getById(String id) {
		// Rejects a missing id before the repository is called; the same check guards getByIdJson
		// but not getWithOrgJson.
		PartyParamsValidator.paramValidateObject(id, "员工ID为空");
		return partyEmployeeRepository.get(id);
	}

	@Override
	public String getByIdJson(String id) {
		PartyParamsValidator.paramValidateObject(id, "员工ID为空");
		PartyEmployeePo po = partyEmployeeRepository.get(id);
		return po == null ? null : po.toJsonString();
	}

	@Override
	public String getWithOrgJson(String id) {
		// Uses getWithOrg instead of get and performs no id check first.
		PartyEmployeePo po = partyEmployeeRepository.getWithOrg(id);
		return po == null ? null : po.toJsonString();
	}

	@Override
	public String queryWithOrgJson(QueryFilter queryFilter) {
		// Unlike the find methods below, query results become text through toString on the
		// returned list rather than through JacksonUtil.
		return partyEmployeeRepository.queryWithOrg(queryFilter).toString();
	}

	@Override
	public String queryWoutOrgJson(QueryFilter queryFilter) {
		return partyEmployeeRepository.queryWoutOrg(queryFilter).toString();
	}

	@Override
	public String queryOrgManagerJson(QueryFilter queryFilter) {
		return partyEmployeeRepository.queryOrgManager(queryFilter).toString();
	}

	@Override
	public String querySuperiorJson(QueryFilter queryFilter) {
		return partyEmployeeRepository.querySuperior(queryFilter).toString();
	}

	@Override
	public String queryUnderJson(QueryFilter queryFilter) {
		return partyEmployeeRepository.queryUnder(queryFilter).toString();
	}

	@Override
	public String findByOrgIdJson(String orgId) {
		// Serializes whatever the repository returns for the organization id, with no null or
		// empty check, unlike the single-record methods.
		return JacksonUtil.toJsonString(partyEmployeeRepository.findByOrgId(orgId));
	}

	@Override
	public String queryWithOrgForPosJson(QueryFilter queryFilter) {
		return partyEmployeeRepository.queryWithOrgForPos(queryFilter).toString();
	}

	@Override
	public String queryJson(QueryFilter queryFilter) {
		return partyEmployeeRepository.query(queryFilter).toString();
	}

	@Override
	public String findAllJson() {
		return JacksonUtil.toJsonString(partyEmployeeRepository.findAll());
	}

	@Override
	public String findUndersJson(String userId) {
		return JacksonUtil.toJsonString(partyEmployeeRepository.findUnders(userId));
	}

	@Override
	public String findSuperiorsJson(String userId) {
		return JacksonUtil.toJsonString(partyEmployeeRepository.findSuperiors(userId));
	}

}
