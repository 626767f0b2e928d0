/*
 * Write DAO for PartyEntityPo. PartyPosition.moveAsc calls moveAsc here with a party entity id
 * before it evicts caches, and updateSn sets an int order number.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

public interface PartyEntityDao extends IDao<String, PartyEntityPo> {

	void create(PartyEntityPo entity);

	void update(PartyEntityPo entity);

	void updateTenantId(PartyEntityPo entity);

	void updateSn(String partyEntityId, int sn);

	void moveAsc(String partyEntityId);
}
