/*
 * Reads party relations through PartyRelQueryDao. It can return a position's role relations with
 * paging, check whether a relation of a given type exists, and fetch one relation by main id, sub
 * id and relation type. Apart from the base-class hooks, each method delegates directly to the
 * DAO.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyRel;
import com.lc.ibps.org.party.persistence.dao.PartyRelQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;
import com.lc.ibps.org.party.repository.PartyRelRepository;

import java.util.List;
import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * 参与者关系 仓库实现。
 */
@Repository
public class PartyRelRepositoryImpl extends AbstractRepository<String, PartyRelPo, PartyRel> implements PartyRelRepository {

	@Resource
	@Lazy
	private PartyRelQueryDao partyRelQueryDao;

	@Override
	public Class<PartyRelPo> getPoClass() {
		return PartyRelPo.class;
	}

	@Override
	protected IQueryDao<String, PartyRelPo> getQueryDao() {
		return partyRelQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party.rel";
	}

	@Override
	public List<PartyRelPo> queryPositionRoleRel(String id, Page page) {
		// This interface method is served by the DAO method queryPositionRolesRelations, which has
		// a different name.
		return partyRelQueryDao.queryPositionRolesRelations(id, page);
	}

	@Override
	public boolean isExistPosRelation(String id, String roleID, String type) {
		return partyRelQueryDao.isExistPosRelation(id, roleID, type);
	}

	@Override
	public PartyRelPo getByMainIdSubIdBiz(String mainPid, String subPid, PartyRelType biz) {
		return partyRelQueryDao.getByMainIdSubIdBiz(mainPid, subPid, biz);
	}
}
