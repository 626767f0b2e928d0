/*
 * Domain service for employees that also manages position membership and position principals.
 * Membership lives in each employee's comma-joined positions string, which is parsed and rewritten
 * through the positions helper. Principal status is a separate PartyRel record with the position
 * as main party, the user as sub party, and type PRINCIPAL. Removing a user from a position also
 * drops that principal relation.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeDao;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyRelQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 员工。
 */
@Service
public class PartyEmployee extends AbstractDomain<String, PartyEmployeePo> {
	private static final long serialVersionUID = 1L;

	@Resource
	@Lazy
	private PartyEmployeeDao partyEmployeeDao;
	@Resource
	@Lazy
	private PartyEmployeeQueryDao partyEmployeeQueryDao;
	@Resource
	@Lazy
	private PartyRelQueryDao partyRelQueryDao;
	@Resource
	@Lazy
	private PartyRel partyRel;

	@Override
	protected void init() {
	}

	@Override
	public Class<PartyEmployeePo> getPoClass() {
		return PartyEmployeePo.class;
	}

	@Override
	protected IDao<String, PartyEmployeePo> getInternalDao() {
		return partyEmployeeDao;
	}

	@Override
	protected IQueryDao<String, PartyEmployeePo> getInternalQueryDao() {
		return partyEmployeeQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party.employee";
	}

	/**
	 * 员工加入岗位：岗位 id 并入各员工的 positions。
	 */
	public void addUsertoPos(String posId, String[] userIds) {
		// A null userIds array throws NullPointerException; each id is handled independently, so
		// earlier updates stay even if a later one fails.
		for (String userId : userIds) {
			PartyEmployeePo po = partyEmployeeQueryDao.get(userId);
			List<String> positions = positions(po);
			// A missing employee is skipped, and a position is never added twice. Example:
			// positions a,b plus posId b stays a,b, while posId c becomes a,b,c.
			if (BeanUtils.isNotEmpty(po) && !positions.contains(posId)) {
				positions.add(posId);
				po.setPositions(String.join(",", positions));
				update(po);
			}
		}
	}

	/**
	 * 员工退出岗位，同时不再是其负责人。
	 */
	public void removePositionInfo(String posId, String[] userIds) {
		for (String userId : userIds) {
			PartyEmployeePo po = partyEmployeeQueryDao.get(userId);
			// positions returns a fresh empty list for a missing employee, so remove returns false
			// and the null po is never touched.
			List<String> positions = positions(po);
			if (positions.remove(posId)) {
				po.setPositions(String.join(",", positions));
				update(po);
			}
			// This runs whether or not the position was in the list, so a leftover principal
			// relation is cleared too.
			removePrincipal(posId, userId);
		}
	}

	/**
	 * 指定岗位负责人（岗位为关系主方）。
	 */
	public void assignPrincipal(String posId, String userId) {
		// If a PRINCIPAL relation already exists for this pair, nothing is created, so repeated
		// calls add no duplicates.
		if (BeanUtils.isNotEmpty(partyRelQueryDao.getByMainIdSubIdBiz(posId, userId, PartyRelType.PRINCIPAL))) {
			return;
		}
		PartyRelPo rel = new PartyRelPo();
		rel.setMainPid(posId);
		rel.setSubPid(userId);
		rel.setBiz(PartyRelType.PRINCIPAL.key());
		partyRel.create(rel);
	}

	public void removePrincipal(String posId, String userId) {
		// Deletes the relation the lookup returns for this position, user and type; does nothing
		// if there is none.
		PartyRelPo rel = partyRelQueryDao.getByMainIdSubIdBiz(posId, userId, PartyRelType.PRINCIPAL);
		if (BeanUtils.isNotEmpty(rel)) {
			partyRel.delete(rel.getId());
		}
	}

	/**
	 * Always returns a new mutable list so callers can add or remove entries, which the fixed-size
	 * Arrays.asList alone would reject. Entries are not trimmed: a, b yields a and a
	 * space-prefixed b.
	 */
	private List<String> positions(PartyEmployeePo po) {
		if (BeanUtils.isEmpty(po) || StringUtil.isEmpty(po.getPositions())) {
			return new ArrayList<String>();
		}
		return new ArrayList<String>(Arrays.asList(po.getPositions().split(",")));
	}
}
