/*
 * Implements storage of which subsystem each role belongs to. It returns role ids per subsystem
 * and enriches role-subsystem rows with the subsystem's name and alias. Enrichment makes one
 * batched subsystem lookup and matches the results back in memory. The internal cache name is the
 * same "ibps.res" used by the subsystem and user-security repositories.
 */
package com.lc.ibps.org.auth.repository.impl;

import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.auth.domain.RoleSystem;
import com.lc.ibps.org.auth.persistence.dao.RoleSystemQueryDao;
import com.lc.ibps.org.auth.persistence.entity.RoleSystemPo;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;
import com.lc.ibps.org.auth.repository.RoleSystemRepository;
import com.lc.ibps.org.auth.repository.SubSystemRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class RoleSystemRepositoryImpl extends AbstractRepository<String, RoleSystemPo, RoleSystem> implements RoleSystemRepository {

	@Resource
	@Lazy
	private RoleSystemQueryDao roleSystemQueryDao;


	@Resource
	@Lazy
	private SubSystemRepository subSystemRepository;


	@Override
	public Class<RoleSystemPo> getPoClass() {
		return RoleSystemPo.class;
	}

	@Override
	protected IQueryDao<String, RoleSystemPo> getQueryDao() {
		return roleSystemQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.res";
	}

	/**
	 * A blank or null systemId loads all rows, so the result covers roles of every subsystem. Role
	 * ids appear once per row and are not deduplicated.
	 */
	@Override
	public List<String> findRoleIDsBySysId(String systemId) {
		List<RoleSystemPo> list = null;
		if(StringUtil.isBlank(systemId)) {
			list = roleSystemQueryDao.queryAll();
		} else {
			list = roleSystemQueryDao.findByKey("findRoleIDsBySysId", systemId);
		}
		List<String> rIDs = new ArrayList<String>();
		for(RoleSystemPo po : list) {
			rIDs.add(po.getRoleId());
		}
		return rIDs;
	}

	@Override
	public RoleSystemPo getByRoleId(String roleId) {
		return roleSystemQueryDao.getByRoleId(roleId);
	}


	/**
	 * Result is keyed by role id. A role whose subsystem is not found is left out of the map. If
	 * one role has several rows, the last matching row wins.
	 */
	@Override
	public Map<String, RoleSystemPo> getByRoleIds(List<String> roleIds) {
		Map<String, RoleSystemPo> map = new HashMap<String, RoleSystemPo>();

		// Distinct system ids allow a single findByIds call instead of one lookup per row.
		Set<String> temps = new HashSet<String>();
		List<RoleSystemPo> roleSystemPos = findByKey("findIdsByRoleIds", "findIdsByRoleIds", b().a("ids", roleIds).p());
		for(RoleSystemPo po : roleSystemPos){
			temps.add(po.getSystemId());
		}

		List<SubSystemPo> subSystemPos = subSystemRepository.findByIds(new ArrayList<String>(temps));
		for(RoleSystemPo roleSystemPo : roleSystemPos){
			String subSystemId = roleSystemPo.getSystemId();
			for(SubSystemPo systemPo : subSystemPos){
				// The first subsystem with a matching id is copied onto the row, then the break
				// stops the scan.
				if(systemPo.getId().equals(subSystemId)){
					roleSystemPo.setSystemName(systemPo.getName());
					roleSystemPo.setSystemAlias(systemPo.getAlias());
					map.put(roleSystemPo.getRoleId(), roleSystemPo);
					break;
				}
			}
		}

		return map;
	}
}
