/*
 * Repository for organizations: it hands PartyOrgQueryDao to the base repository under the cache
 * region ibps.party.org, and adds one lookup of organizations by role id.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyOrg;
import com.lc.ibps.org.party.persistence.dao.PartyOrgQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.repository.PartyOrgRepository;

import java.util.List;
import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * 组织 仓库实现。
 */
@Repository
public class PartyOrgRepositoryImpl extends AbstractRepository<String, PartyOrgPo, PartyOrg> implements PartyOrgRepository {

	/**
	 * Serves both as the base class's query DAO and as the target of findByRoleId.
	 */
	@Resource
	@Lazy
	private PartyOrgQueryDao partyOrgQueryDao;

	@Override
	public Class<PartyOrgPo> getPoClass() {
		return PartyOrgPo.class;
	}

	@Override
	protected IQueryDao<String, PartyOrgPo> getQueryDao() {
		return partyOrgQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party.org";
	}

	@Override
	public List<PartyOrgPo> findByRoleId(String roleId) {
		return partyOrgQueryDao.findByRoleId(roleId);
	}
}
