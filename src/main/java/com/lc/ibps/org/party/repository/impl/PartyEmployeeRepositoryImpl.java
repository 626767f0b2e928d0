/*
 * Spring repository for employees. Besides pass-through queries on PartyEmployeeQueryDao, it adds
 * a thread-bound switch that makes loaded employees carry their organization path name. It also
 * adds a delete guard that checks PartyRelQueryDao for organization managers, and helpers that
 * attach extended attributes from PartyAttrValueRepository. Callers that want path names call
 * setQueryOrgPath, do their reads on the same thread, then call removeQueryOrgPath.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.builder.PartyEntityBuilder;
import com.lc.ibps.org.party.domain.PartyEmployee;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyRelQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.vo.PartyEmployeeVo;
import com.lc.ibps.org.party.repository.PartyAttrValueRepository;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * 员工 仓库实现：setQueryOrgPath 后，本线程读取的员工带出组织路径名称。
 */
@Repository
public class PartyEmployeeRepositoryImpl extends AbstractRepository<String, PartyEmployeePo, PartyEmployee> implements PartyEmployeeRepository {

	/**
	 * Per-thread flag read by getInternal; an unset flag counts as off. It stays set on a pooled
	 * thread until removeQueryOrgPath, so pair the two calls, for example in a finally block.
	 */
	private final ThreadLocal<Boolean> queryOrgPath = new ThreadLocal<>();

	@Resource
	@Lazy
	private PartyEmployeeQueryDao partyEmployeeQueryDao;
	@Resource
	@Lazy
	private PartyRelQueryDao partyRelQueryDao;
	@Resource
	@Lazy
	private PartyAttrValueRepository partyAttrValueRepository;

	@Override
	public Class<PartyEmployeePo> getPoClass() {
		return PartyEmployeePo.class;
	}

	@Override
	protected IQueryDao<String, PartyEmployeePo> getQueryDao() {
		return partyEmployeeQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party.employee";
	}

	/**
	 * Overrides the base class's hook for a loaded employee. The path name is computed from the
	 * group id only when this thread's flag is TRUE and groupID is non-empty; otherwise the record
	 * is left as loaded.
	 */
	@Override
	protected void getInternal(PartyEmployeePo po) {
		if (Boolean.TRUE.equals(queryOrgPath.get()) && StringUtil.isNotEmpty(po.getGroupID())) {
			po.setOrgPath(PartyEntityBuilder.buildPathName(po.getGroupID()));
		}
	}

	@Override
	public void setQueryOrgPath() {
		queryOrgPath.set(Boolean.TRUE);
	}

	@Override
	public void removeQueryOrgPath() {
		// Uses remove rather than set(false), which clears the thread's entry entirely.
		queryOrgPath.remove();
	}

	@Override
	public PartyEmployeePo getWithOrg(String id) {
		return partyEmployeeQueryDao.getWithOrg(id);
	}

	@Override
	public List<PartyEmployeePo> queryWithOrg(QueryFilter queryFilter) {
		return partyEmployeeQueryDao.queryWithOrg(queryFilter);
	}

	@Override
	public List<PartyEmployeePo> queryWoutOrg(QueryFilter queryFilter) {
		return partyEmployeeQueryDao.queryWoutOrg(queryFilter);
	}

	@Override
	public List<PartyEmployeePo> queryOrgManager(QueryFilter queryFilter) {
		return partyEmployeeQueryDao.queryOrgManager(queryFilter);
	}

	/**
	 * Adds the UNDER relation key as the biz parameter to the caller's filter, so that filter
	 * object still carries it afterwards; queryUnder does the same before its own query.
	 */
	@Override
	public List<PartyEmployeePo> querySuperior(QueryFilter queryFilter) {
		queryFilter.addParamsFilter("biz", PartyRelType.UNDER.key());
		return partyEmployeeQueryDao.querySuperior(queryFilter);
	}

	@Override
	public List<PartyEmployeePo> queryUnder(QueryFilter queryFilter) {
		queryFilter.addParamsFilter("biz", PartyRelType.UNDER.key());
		return partyEmployeeQueryDao.queryUnder(queryFilter);
	}

	/**
	 * 组织的负责人不能删除。
	 */
	@Override
	public void canDelete(String[] ids) {
		// Checks the ids in order and throws at the first organization manager. Nothing is deleted
		// here, and an empty array passes.
		for (String id : ids) {
			if (partyRelQueryDao.isOrgManager(id)) {
				// Loads the employee only for the message; if it is not found, the raw id appears
				// in place of the name.
				PartyEmployeePo po = get(id);
				throw new OrgException(StringUtil.build("员工【", po == null ? id : po.getName(), "】是组织的负责人，不能删除"));
			}
		}
	}

	@Override
	public List<PartyEmployeePo> findByOrgId(String orgId) {
		return partyEmployeeQueryDao.findByOrgId(orgId);
	}

	@Override
	public List<PartyEmployeePo> findWoutOrg() {
		return partyEmployeeQueryDao.findWoutOrg();
	}

	@Override
	public List<PartyEmployeePo> queryWithOrgForPos(QueryFilter queryFilter) {
		return partyEmployeeQueryDao.queryWithOrgForPos(queryFilter);
	}

	@Override
	public List<PartyEmployeePo> findUserByAccs(String accounts, String status) {
		return partyEmployeeQueryDao.findUserByAccs(accounts, status);
	}

	@Override
	public List<PartyEmployeePo> findUnders(String userId) {
		return partyEmployeeQueryDao.findUnders(userId);
	}

	@Override
	public List<PartyEmployeePo> findSuperiors(String userId) {
		return partyEmployeeQueryDao.findSuperiors(userId);
	}

	@Override
	public List<PartyEmployeePo> findByPosId(String posId) {
		return partyEmployeeQueryDao.findByPosId(posId);
	}

	/**
	 * The output follows the result of findByIds, so an id with no employee yields no VO.
	 */
	@Override
	public List<PartyEmployeeVo> loadEmployees(String groupId, List<String> ids) {
		List<PartyEmployeeVo> vos = new ArrayList<>();
		for (PartyEmployeePo po : findByIds(ids)) {
			PartyEmployeeVo vo = new PartyEmployeeVo();
			vo.setId(po.getId());
			vo.setName(po.getName());
			vo.setAccount(po.getAccount());
			// Taken from the argument rather than from po.getGroupID(), so every VO in the result
			// carries the same group.
			vo.setGroupID(groupId);
			vos.add(vo);
		}
		return vos;
	}

	/**
	 * 缓存中的员工的副本，带扩展属性。
	 */
	@Override
	public PartyEmployeePo findEmployeesWithAttrById(String id) {
		// If no employee is found, no attribute query runs and that empty result is returned
		// unchanged.
		PartyEmployeePo po = get(id);
		if (BeanUtils.isNotEmpty(po)) {
			po.setAttrs(partyAttrValueRepository.getAttrValueByEmployeeId(id));
		}
		return po;
	}

	/**
	 * Copies the map's values, so the list has one entry per distinct found id, in first-request
	 * order.
	 */
	@Override
	public List<PartyEmployeePo> findEmployeesWithAttrByIds(List<String> ids) {
		return new ArrayList<>(findEmployeesAsMap(ids).values());
	}

	@Override
	public Map<String, PartyEmployeePo> findEmployeesAsMap(List<String> ids) {
		// Keyed by the requested id in request order. An id with no employee is skipped, and a
		// repeated id keeps one entry, e.g. ids [a, b, a] with b missing give {a}, although a is
		// loaded twice.
		Map<String, PartyEmployeePo> map = new LinkedHashMap<>();
		// Each id costs one employee read plus, when the employee is found, one attribute query.
		for (String id : ids) {
			PartyEmployeePo po = findEmployeesWithAttrById(id);
			if (po != null) {
				map.put(id, po);
			}
		}
		return map;
	}
}
