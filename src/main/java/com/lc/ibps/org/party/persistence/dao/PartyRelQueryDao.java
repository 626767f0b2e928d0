/*
 * Read DAO for party relations: position-role links for a position id in DefaultPage, Page and
 * unpaged forms, existence checks and lookups by main id, sub id and relation type, and a boolean
 * check on a user id.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.base.db.mybatis.domain.DefaultPage;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;

import java.util.List;

public interface PartyRelQueryDao extends IQueryDao<String, PartyRelPo> {

	List<PartyRelPo> findPositionRolesRelations(String id, DefaultPage defaultPage);

	List<PartyRelPo> findPositionRolesRelations(String id);

	List<PartyRelPo> queryPositionRolesRelations(String id, Page pageBean);

	boolean isExistPosRelation(String id, String roleID, String type);

	/**
	 * getByMSB and getByMainIdSubIdBiz have the same parameters: main id, sub id and relation
	 * type.
	 */
	PartyRelPo getByMSB(String mainPid, String subPid, PartyRelType biz);

	PartyRelPo getByMainIdSubIdBiz(String mainPid, String subPid, PartyRelType biz);

	List<PartyRelPo> findByMainPidOrSubPid(String mainPid, String subPid);

	boolean isOrgManager(String userId);
}
