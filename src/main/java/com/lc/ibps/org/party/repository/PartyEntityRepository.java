/*
 * Declares queries over party entities, such as organisations and positions stored as
 * PartyEntityPo. Almost every method narrows its results with a partyType string. Tree methods
 * return PartyEntityTreePo nodes for building hierarchies. The other lookups go by alias, id,
 * path, parent, relation, attribute, user or account.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyEntity;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityTbl;
import com.lc.ibps.org.party.persistence.entity.PartyEntityTreePo;

import java.util.List;
import java.util.Map;

import org.springframework.data.util.Pair;

public interface PartyEntityRepository extends IRepository<String, PartyEntityPo, PartyEntity> {
	List<PartyEntityTreePo> getTreeByType(String partyType);
	/**
	 * Overload that also restricts the tree by a list of path strings.
	 */
	List<PartyEntityTreePo> getTreeByType(String partyType,List<String> path);
	List<PartyEntityPo> findRootOrgByTypeAndPid(String partyType, String pid); 
	List<PartyEntityPo> findRootPosByTypeAndPid(String partyType, String pid); 
	/**
	 * Together with the isLeaf overload below and findTreeByTypePid, this builds trees under a
	 * parent id; excludeTemporary appears on all three.
	 */
	List<PartyEntityTreePo> getTreeByTypeAndPid(String partyType,String pid,boolean excludeTemporary);
	
    List<PartyEntityTreePo> findTreeByTypePid(String partyType, String pid, boolean leaf, boolean current,boolean excludeTemporary);
	
	List<PartyEntityTreePo> getTreeByTypeAndPid(String partyType,String pid,boolean isLeaf,boolean excludeTemporary);
	List<PartyEntityTreePo> getTreeByTypeAndOid(String partyType, String oid,List<String> grantPosIds);
	
	List<PartyEntityPo> findRootOrgByType(String partyType);
	List<PartyEntityPo> findRootPositionByType(String partyType);
	PartyEntityPo getByAliasPartyType(String alias,String partyType);
	List<PartyEntityPo> findByAliasPartyType(List<String> aliases, String partyType);
	PartyEntityPo getByIdPartyType(String id,String partyType);
	/**
	 * Same parameters as getByIdPartyType; the 4Cache name marks the cache-backed twin.
	 */
	PartyEntityPo getByIdPartyType4Cache(String id,String partyType);
	List<PartyEntityPo> findByIdPartyType(List<String> ids,String partyType);
	List<PartyEntityPo> findByPathPartyType(String path, String partyType);
	/**
	 * Adds an int depth to the path filter of findByPathPartyType.
	 */
	List<PartyEntityPo> findByPathDepthPartyType(String path, int depth, String partyType);
	List<PartyEntityPo> findByParentIdPartyType(String parentId, String partyType);
	List<PartyEntityPo> findByCurrEntityIdRelType(String currEntityId,String relType,String partyType);
	List<PartyEntityPo> findByRelEntityIdRelType(String relEntityId,String relType,String partyType);
	/**
	 * Overload that accepts several relation types at once and takes no partyType argument.
	 */
	List<PartyEntityPo> findByRelEntityIdRelType(String relEntityId, List<String> relTypes);
	List<PartyEntityPo> findByCurrEntityAliasRelType(String currEntityAlias,String relType,String partyType);
	List<PartyEntityPo> findByRelEntityAliasRelType(String relEntityAlias,String relType,String partyType);
	PartyEntityPo getMainPost(String userAccount);
	List<PartyEntityPo> findByAttrKeyValue(String key, Object value);
	List<PartyEntityPo> findByAttrKeyValue(String key,Object value,String type);
	/**
	 * Takes a parameter map instead of one key/value pair and returns Strings rather than
	 * entities.
	 */
	List<String> findByAttrKeyValue(Map<String, Object> params, String type);
	List<PartyEntityPo> findByUserAccount(String userAccount);
	List<PartyEntityPo>  findByUserId(String userId);
	List<PartyEntityPo> findByUserIdPartyType(String userId, String type);
	List<PartyEntityPo> findByPartyType(String partyType);
	void isAliasExist(String id, String alias, String partyType);
	
	List<PartyEntityPo> findRootPosByTypeAndOid(String findType, String orgId);
	
	List<PartyEntityTreePo> getTreeByType(List<String> ids, String partyType, boolean isLeaf);
	List<PartyEntityTreePo> findByPath(List<String> ids, String partyType);
	List<PartyEntityTreePo> findTreeByIds(List<String> ids, String partyType, boolean isLeaf);
	List<PartyEntityTreePo> findTreeByTypeAndFliterOrgJson(String findType, List<String> filterDimIdsList);
	/**
	 * Returns a long, scoped by party type, depth and path, so sequence numbers are computed per
	 * level of a path.
	 */
	long getMaxSNByPartyTypeAndDepth(String partyType ,int depth, String partyPath);
	List<PartyEntityPo> findIdsByPath(List<String> paths, String findType);
	/**
	 * Pair comes from Spring Data, combining a Boolean flag with an accompanying Object value.
	 */
	Pair<Boolean, Object> isExistsOfPair(PartyEntityTbl partyEntityTbl);

}
