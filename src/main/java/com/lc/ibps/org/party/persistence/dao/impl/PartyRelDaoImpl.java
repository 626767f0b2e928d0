/*
 * Write-side DAO for party relations; besides the inherited operations it adds three deletes keyed
 * by the main and sub party ids, one narrowed further by relation type.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyRelDao;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyRelDaoImpl extends MyBatisDaoImpl<String, PartyRelPo> implements PartyRelDao {


	private static final long serialVersionUID = 3470319487628794037L;

	@Override
	public String getNamespace() {
		return PartyRelPo.class.getName();
	}


	@Override
	public void deleteByMainAndSubPid(String mainPid, String subPid) {
		deleteByKey("deleteByMainAndSubPid", b().a("mainPid", mainPid).a("subPid", subPid).p());
	}

	@Override
	public void deleteByMSB(String mainPid, String subPid, PartyRelType biz) {
		// biz must be non-null, as its key() is read to fill the biz parameter.
		deleteByKey("deleteByMSB", b().a("mainPid", mainPid).a("subPid", subPid).a("biz", biz.key()).p());
	}

	@Override
	public void deleteByMainOrSubPid(String mainPid, String subPid) {
		// Sends the same two parameters as deleteByMainAndSubPid but to a separate statement.
		deleteByKey("deleteByMainOrSubPid", b().a("mainPid", mainPid).a("subPid", subPid).p());
	}

}
