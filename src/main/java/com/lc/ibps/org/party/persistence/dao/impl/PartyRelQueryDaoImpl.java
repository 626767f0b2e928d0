/*
 * Read-side DAO for party relations, covering role relations of a position, existence counts and
 * lookups by main id, sub id and relation type. Each method maps to a named statement, and
 * PartyRelType arguments are sent as their key().
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.base.db.mybatis.domain.DefaultPage;
import com.lc.ibps.org.party.persistence.dao.PartyRelQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class PartyRelQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyRelPo> implements PartyRelQueryDao {


	private static final long serialVersionUID = 5182696686857960520L;

	@Override
	public String getNamespace() {
		return PartyRelPo.class.getName();
	}


	@Override
	public List<PartyRelPo> findPositionRolesRelations(String id,
			DefaultPage defaultPage) {
		// A null page falls back to the unpaged call rather than passing null down.
		if (defaultPage == null) {
			return findByKey("findPositionRolesRelations",	b().a("id", id).p());
		}
		return findByKey("findPositionRolesRelations",	b().a("id", id).p(), defaultPage);
	}

	@Override
	public List<PartyRelPo> findPositionRolesRelations(String id) {
		// All three position-role methods share the findPositionRolesRelations statement,
		// differing only in whether and how a page is passed.
		return findByKey("findPositionRolesRelations",	b().a("id", id).p());
	}

	@Override
	public List<PartyRelPo> queryPositionRolesRelations(String id, Page pageBean) {
		return findByKey("findPositionRolesRelations",	b().a("id", id).p(), pageBean);
	}

	@Override
	public boolean isExistPosRelation(String id, String roleID, String type) {
		int c = countByKey("isExistPosRelation",	b().a("id", id).a("roleID", roleID).a("type", type).p());
		// Any count above zero counts as an existing relation.
		return c > 0;
	}

	@Override
	public PartyRelPo getByMSB(String mainPid, String subPid, PartyRelType biz) {
		return getByKey("getByMSB", b().a("mainPid", mainPid).a("subPid", subPid).a("biz", biz.key()).p());
	}

	@Override
	public PartyRelPo getByMainIdSubIdBiz(String mainPid, String subPid,
			PartyRelType biz) {
		// Takes the same three parameters as getByMSB but runs a separate statement.
		return getByKey("getByMainIdSubIdBiz", b().a("mainPid", mainPid).a("subPid", subPid).a("biz", biz.key()).p());
	}

	@Override
	public List<PartyRelPo> findByMainPidOrSubPid(String mainPid, String subPid) {
		return findByKey("findByMainPidOrSubPid", b().a("mainPid", mainPid).a("subPid", subPid).p());
	}

	@Override
	public boolean isOrgManager(String userId) {
		Integer countInt = countByKey("isOrgManager", b().a("userId", userId).p());
		// intValue() unboxes the count, so true means at least one match for this user.
		return countInt.intValue() > 0;
	}
}
