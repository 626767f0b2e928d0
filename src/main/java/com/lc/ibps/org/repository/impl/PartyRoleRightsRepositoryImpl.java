/*
 * Provides the role-rights repository by filling in the AbstractRepository hooks: the query DAO, a
 * fixed search index name, a fixed cache name and the persistence class. It then implements the
 * by-role lookup through the inherited findByKey.
 */
package com.lc.ibps.org.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.domain.PartyRoleRights;
import com.lc.ibps.org.persistence.dao.PartyRoleRightsQueryDao;
import com.lc.ibps.org.persistence.entity.PartyRoleRightsPo;
import com.lc.ibps.org.repository.PartyRoleRightsRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * 角色授权信息仓库
 * <p>
 * 实现
 * </p>
 *
 */
@Repository
public class PartyRoleRightsRepositoryImpl extends AbstractRepository<String, PartyRoleRightsPo,PartyRoleRights> implements PartyRoleRightsRepository {

	@Resource
	@Lazy
	private PartyRoleRightsQueryDao partyRoleRightsQueryDao;
	
	@Override
	public String getInternalElasticsearchIndex() {
		return "ibps_party_role_rights";
	}
	@Override
	protected IQueryDao<String, PartyRoleRightsPo> getQueryDao() {
		return partyRoleRightsQueryDao;
	}
	
	@Override
	public String getInternalCacheName() {
		return "partyRoleRights";
	}
	
	@Override
	public Class<PartyRoleRightsPo> getPoClass() {
		return PartyRoleRightsPo.class;
	}
	
	@Override
	public List<PartyRoleRightsPo> findByRoleId(String roleId){
		// The two statement names and the parameter key roleId are passed as literal strings, so
		// renaming them here alone changes which queries findByKey is asked for.
		return findByKey("findByRoleId", "findIdsByRoleId", b().a("roleId", roleId).p());
	}

}
