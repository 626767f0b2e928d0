/*
 * Write DAO for party relations with deletes by main and sub party id, by those plus a relation
 * type, and by either id.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;

public interface PartyRelDao extends IDao<String, PartyRelPo> {

	void deleteByMainAndSubPid(String mainPid, String subPid);

	void deleteByMSB(String mainPid, String subPid, PartyRelType biz);

	void deleteByMainOrSubPid(String mainPid, String subPid);
}
