/*
 * Provides the user-rights repository by filling in the AbstractRepository hooks: the query DAO, a
 * fixed search index name, a fixed cache name and the persistence class. It then implements the
 * by-user lookup through the inherited findByKey.
 */
package com.lc.ibps.org.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.domain.PartyUserRights;
import com.lc.ibps.org.persistence.dao.PartyUserRightsQueryDao;
import com.lc.ibps.org.persistence.entity.PartyUserRightsPo;
import com.lc.ibps.org.repository.PartyUserRightsRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * 用户授权信息仓库
 * <p>
 * 实现
 * </p>
 *
 */
@Repository
public class PartyUserRightsRepositoryImpl extends AbstractRepository<String, PartyUserRightsPo,PartyUserRights> implements PartyUserRightsRepository {

	@Resource
	@Lazy
	private PartyUserRightsQueryDao partyUserRightsQueryDao;
	
	@Override
	public String getInternalElasticsearchIndex() {
		return "ibps_party_user_rights";
	}
	@Override
	protected IQueryDao<String, PartyUserRightsPo> getQueryDao() {
		return partyUserRightsQueryDao;
	}
	
	
	@Override
	public String getInternalCacheName() {
		return "partyUserRights";
	}
	
	@Override
	public Class<PartyUserRightsPo> getPoClass() {
		return PartyUserRightsPo.class;
	}

	@Override
	public List<PartyUserRightsPo> findByUserId(String userId) {
		// The two statement names and the parameter key userId are passed as literal strings, so
		// renaming them here alone changes which queries findByKey is asked for.
		return findByKey("findByUserId", "findIdsByUserId", b().a("userId", userId).p());
	}

}
