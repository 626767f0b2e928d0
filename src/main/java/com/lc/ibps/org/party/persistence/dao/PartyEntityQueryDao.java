/*
 * Read DAO for the party entity rows that PartyOrg, PartyPosition and PartyRole keep in step with
 * their own records. It finds root orgs and positions by type, finds entities by alias, id, path,
 * depth or parent within a party type, and finds entities linked to another through relation
 * types.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

import java.util.List;

public interface PartyEntityQueryDao extends IQueryDao<String, PartyEntityPo> {

	List<PartyEntityPo> findRootOrgByType(String type);

	List<PartyEntityPo> findRootPositionByType(String type);

	List<PartyEntityPo> findRootOrgByTypeAndPid(String type, String pid);

	List<PartyEntityPo> findRootPosByTypeAndPid(String type, String pid);

	List<PartyEntityPo> findRootPosByTypeAndOid(String type, String oid);

	PartyEntityPo getByAliasPartyType(String alias, String partyType);

	PartyEntityPo getByAlias(String alias);

	PartyEntityPo getByIdPartyType(String entityId, String partyType);

	List<PartyEntityPo> findByPathPartyType(String path, String partyType);

	List<PartyEntityPo> findByPathDepthPartyType(String path, int depth, String partyType);

	List<PartyEntityPo> findByParentIdPartyType(String parentId, String partyType);

	List<PartyEntityPo> findByCurrEntityIdRelType(String entityId, String partyType, String partyRelType);

	List<PartyEntityPo> findByRelEntityIdRelType(String entityId, String partyType, String partyRelType);

	/**
	 * Overload that takes relation types to leave out in place of one party type and relation
	 * type.
	 */
	List<PartyEntityPo> findByRelEntityIdRelType(String entityId, List<String> exceptPartyRelType);

	PartyEntityPo getMainPost(String entityId);

	List<PartyEntityPo> findByCurrEntityAliasRelType(String alias, String partyType, String partyRelType);

	List<PartyEntityPo> findByRelEntityAliasRelType(String alias, String partyType, String partyRelType);

	List<PartyEntityPo> findByPartyType(String partyType);

	List<PartyEntityPo> findByPath(List<String> ids, String partyType);

	List<PartyEntityPo> findRootPositionByTypeAndFilterOrg(String type);

	/**
	 * Returns the maximum order number as a long, within one party type, depth and parent id.
	 */
	long getMaxSNByPartyTypeAndDepth(String partyType, int depth, String parentId);
}
