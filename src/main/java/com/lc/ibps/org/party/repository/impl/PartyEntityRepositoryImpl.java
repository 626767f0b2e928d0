/*
 * Reads participant entities of a given party type through PartyEntityQueryDao and the inherited
 * AbstractRepository lookups, and turns the flat lists into trees with PartyEntityTreeBuilder.
 * Each tree method first gathers a flat list and then builds the tree once. The list can be the
 * whole type, the direct children of a parent, everything under a parent's path, or everything
 * under a list of paths. Attribute searches first collect party ids from PartyAttrValueRepository,
 * and account searches first resolve a user id through PartyUserRepository, before any entity
 * lookup. The three collaborators are injected lazily, so each is resolved on first use.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.builder.PartyEntityTreeBuilder;
import com.lc.ibps.org.party.domain.PartyEntity;
import com.lc.ibps.org.party.persistence.dao.PartyEntityQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityTbl;
import com.lc.ibps.org.party.persistence.entity.PartyEntityTreePo;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;
import com.lc.ibps.org.party.repository.PartyAttrValueRepository;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyUserRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.data.util.Pair;
import org.springframework.stereotype.Repository;

/**
 * 参与者实体 仓库实现。
 */
@Repository
public class PartyEntityRepositoryImpl extends AbstractRepository<String, PartyEntityPo, PartyEntity> implements PartyEntityRepository {

	/**
	 * Handed to the base class by getQueryDao, and also called directly for the type, path, alias,
	 * relation and main-post queries below.
	 */
	@Resource
	@Lazy
	private PartyEntityQueryDao partyEntityQueryDao;
	/**
	 * Source of the attribute key/value rows whose party ids drive every findByAttrKeyValue
	 * variant.
	 */
	@Resource
	@Lazy
	private PartyAttrValueRepository partyAttrValueRepository;
	/**
	 * Used only by findByUserAccount, to turn an account into a user id.
	 */
	@Resource
	@Lazy
	private PartyUserRepository partyUserRepository;

	@Override
	public Class<PartyEntityPo> getPoClass() {
		return PartyEntityPo.class;
	}

	@Override
	protected IQueryDao<String, PartyEntityPo> getQueryDao() {
		return partyEntityQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party.entity";
	}

	@Override
	public List<PartyEntityTreePo> getTreeByType(String partyType) {
		return PartyEntityTreeBuilder.build(findByPartyType(partyType));
	}

	/**
	 * Restricts the tree to entities under any of the given paths. A null or empty path list gives
	 * an empty tree, because findIdsByPath returns an empty list without querying.
	 */
	@Override
	public List<PartyEntityTreePo> getTreeByType(String partyType, List<String> path) {
		return PartyEntityTreeBuilder.build(findIdsByPath(path, partyType));
	}

	@Override
	public List<PartyEntityPo> findRootOrgByTypeAndPid(String partyType, String pid) {
		return partyEntityQueryDao.findRootOrgByTypeAndPid(partyType, pid);
	}

	@Override
	public List<PartyEntityPo> findRootPosByTypeAndPid(String partyType, String pid) {
		return partyEntityQueryDao.findRootPosByTypeAndPid(partyType, pid);
	}

	/**
	 * 没有临时实体，excludeTemporary 不起作用。
	 */
	@Override
	public List<PartyEntityTreePo> getTreeByTypeAndPid(String partyType, String pid, boolean excludeTemporary) {
		return getTreeByTypeAndPid(partyType, pid, true, excludeTemporary);
	}

	/**
	 * leaf 时只取直接下级，否则取整个子树；current 时含 pid 自身。
	 */
	@Override
	public List<PartyEntityTreePo> findTreeByTypePid(String partyType, String pid, boolean leaf, boolean current, boolean excludeTemporary) {
		// The result of findSub is copied into a new ArrayList so that self can be inserted, even
		// when findSub returns the immutable Collections.emptyList().
		List<PartyEntityPo> list = new ArrayList<>(findSub(partyType, pid, leaf));
		// The type is checked as the root is fetched, so a missing pid or a pid of another type is
		// simply left out. When found, the root goes to index 0, ahead of its subtree rows.
		PartyEntityPo self = current ? getByIdPartyType(pid, partyType) : null;
		if (self != null) {
			list.add(0, self);
		}
		return PartyEntityTreeBuilder.build(list);
	}

	@Override
	public List<PartyEntityTreePo> getTreeByTypeAndPid(String partyType, String pid, boolean isLeaf, boolean excludeTemporary) {
		return PartyEntityTreeBuilder.build(findSub(partyType, pid, isLeaf));
	}

	/**
	 * Chooses the row set. With leaf, a blank pid becomes "0", so findSub(t, "", true) queries the
	 * children of "0". Without leaf, a blank pid or "0" returns every entity of the type.
	 * Otherwise the parent's path is looked up, and every entity of the type under that path is
	 * returned.
	 */
	private List<PartyEntityPo> findSub(String partyType, String pid, boolean leaf) {
		if (leaf || StringUtil.isEmpty(pid) || "0".equals(pid)) {
			return leaf ? findByParentIdPartyType(StringUtil.isEmpty(pid) ? "0" : pid, partyType) : findByPartyType(partyType);
		}
		// An unknown pid makes get return null, and the method then returns an empty immutable
		// list instead of querying by path.
		PartyEntityPo parent = get(pid);
		return parent == null ? Collections.emptyList() : findByPathPartyType(parent.getPath(), partyType);
	}

	@Override
	public List<PartyEntityTreePo> getTreeByTypeAndOid(String partyType, String oid, List<String> grantPosIds) {
		// grantPosIds acts as a whitelist only when it is non-empty, and null or empty means no
		// filtering. For example, root positions A, B and C with grants [B] leave only B.
		List<PartyEntityPo> list = findRootPosByTypeAndOid(partyType, oid);
		if (BeanUtils.isNotEmpty(grantPosIds)) {
			list = list.stream().filter(po -> grantPosIds.contains(po.getId())).collect(Collectors.toList());
		}
		return PartyEntityTreeBuilder.build(list);
	}

	@Override
	public List<PartyEntityPo> findRootOrgByType(String partyType) {
		return partyEntityQueryDao.findRootOrgByType(partyType);
	}

	@Override
	public List<PartyEntityPo> findRootPositionByType(String partyType) {
		return partyEntityQueryDao.findRootPositionByType(partyType);
	}

	@Override
	public PartyEntityPo getByAliasPartyType(String alias, String partyType) {
		return partyEntityQueryDao.getByAliasPartyType(alias, partyType);
	}

	@Override
	public List<PartyEntityPo> findByAliasPartyType(List<String> aliases, String partyType) {
		// Runs one query per alias and drops aliases with no match, so the result can be shorter
		// than the input. It keeps the input order, and a repeated alias yields the same entity
		// twice.
		List<PartyEntityPo> list = new ArrayList<>();
		for (String alias : aliases) {
			PartyEntityPo po = getByAliasPartyType(alias, partyType);
			if (po != null) {
				list.add(po);
			}
		}
		return list;
	}

	@Override
	public PartyEntityPo getByIdPartyType(String id, String partyType) {
		return partyEntityQueryDao.getByIdPartyType(id, partyType);
	}

	/**
	 * 经缓存区读取实体，类型不符时为 null。
	 */
	@Override
	public PartyEntityPo getByIdPartyType4Cache(String id, String partyType) {
		PartyEntityPo po = get(id);
		// A null partyType argument makes equals return false, so the method returns null rather
		// than throwing.
		return po != null && po.getPartyType().equals(partyType) ? po : null;
	}

	@Override
	public List<PartyEntityPo> findByIdPartyType(List<String> ids, String partyType) {
		// Type filtering happens in memory after findByIds, so ids of another type are fetched and
		// then discarded.
		return findByIds(ids).stream().filter(po -> po.getPartyType().equals(partyType)).collect(Collectors.toList());
	}

	@Override
	public List<PartyEntityPo> findByPathPartyType(String path, String partyType) {
		return partyEntityQueryDao.findByPathPartyType(path, partyType);
	}

	@Override
	public List<PartyEntityPo> findByPathDepthPartyType(String path, int depth, String partyType) {
		return partyEntityQueryDao.findByPathDepthPartyType(path, depth, partyType);
	}

	@Override
	public List<PartyEntityPo> findByParentIdPartyType(String parentId, String partyType) {
		return partyEntityQueryDao.findByParentIdPartyType(parentId, partyType);
	}

	@Override
	public List<PartyEntityPo> findByCurrEntityIdRelType(String entityId, String partyType, String partyRelType) {
		return partyEntityQueryDao.findByCurrEntityIdRelType(entityId, partyType, partyRelType);
	}

	@Override
	public List<PartyEntityPo> findByRelEntityIdRelType(String entityId, String partyType, String partyRelType) {
		return partyEntityQueryDao.findByRelEntityIdRelType(entityId, partyType, partyRelType);
	}

	@Override
	public List<PartyEntityPo> findByRelEntityIdRelType(String entityId, List<String> exceptPartyRelType) {
		return partyEntityQueryDao.findByRelEntityIdRelType(entityId, exceptPartyRelType);
	}

	@Override
	public List<PartyEntityPo> findByCurrEntityAliasRelType(String alias, String partyType, String partyRelType) {
		return partyEntityQueryDao.findByCurrEntityAliasRelType(alias, partyType, partyRelType);
	}

	@Override
	public List<PartyEntityPo> findByRelEntityAliasRelType(String alias, String partyType, String partyRelType) {
		return partyEntityQueryDao.findByRelEntityAliasRelType(alias, partyType, partyRelType);
	}

	@Override
	public PartyEntityPo getMainPost(String entityId) {
		return partyEntityQueryDao.getMainPost(entityId);
	}

	@Override
	public List<PartyEntityPo> findByAttrKeyValue(String key, Object value) {
		// The entity ids come from the matching attribute rows, as resolved by findByAttrValues.
		return findByAttrValues(partyAttrValueRepository.findByAttrKeyValue(key, value));
	}

	@Override
	public List<PartyEntityPo> findByAttrKeyValue(String key, Object value, String type) {
		return findByAttrValues(partyAttrValueRepository.findByAttrKeyValue(key, value, type));
	}

	private List<PartyEntityPo> findByAttrValues(List<PartyAttrValuePo> values) {
		// distinct removes party ids that repeat because one entity owns several matching
		// attribute rows, so findByIds is called once with unique ids.
		return findByIds(values.stream().map(PartyAttrValuePo::getPartyID).distinct().collect(Collectors.toList()));
	}

	/**
	 * 同时满足每对 key、value 的实体 id。
	 */
	@Override
	public List<String> findByAttrKeyValue(Map<String, Object> params, String type) {
		// null means no key has been processed yet: the first key's matches seed the set and each
		// later key narrows it by intersection. For example, key a matching {1,2,3} and key b
		// matching {2,3,4} give [2,3]. An empty params map returns an empty list, not every
		// entity.
		Set<String> ids = null;
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			Set<String> matched = partyAttrValueRepository.findByAttrKeyValue(entry.getKey(), entry.getValue(), type).stream()
					.map(PartyAttrValuePo::getPartyID).collect(Collectors.toCollection(LinkedHashSet::new));
			if (ids == null) {
				ids = matched;
			} else {
				ids.retainAll(matched);
			}
		}
		return ids == null ? new ArrayList<>() : new ArrayList<>(ids);
	}

	@Override
	public List<PartyEntityPo> findByUserAccount(String account) {
		PartyUserPo user = partyUserRepository.getByAccount(account);
		// An unknown account gives a new, mutable empty list rather than null.
		return user == null ? new ArrayList<>() : findByUserId(user.getId());
	}

	/**
	 * 用户所在的组织、岗位及其拥有的角色。
	 */
	@Override
	public List<PartyEntityPo> findByUserId(String userId) {
		// Runs the named statement findByUserId with the user id as its only parameter.
		return partyEntityQueryDao.findByKey("findByUserId", b().a("userId", userId).p());
	}

	@Override
	public List<PartyEntityPo> findByUserIdPartyType(String userId, String type) {
		// Filters by type in memory over every entity returned for the user.
		return findByUserId(userId).stream().filter(po -> po.getPartyType().equals(type)).collect(Collectors.toList());
	}

	@Override
	public List<PartyEntityPo> findByPartyType(String partyType) {
		return partyEntityQueryDao.findByPartyType(partyType);
	}

	/**
	 * 别名已被同类型的其他实体使用时抛出异常。
	 */
	@Override
	public void isAliasExist(String id, String alias, String partyType) {
		PartyEntityPo po = getByAliasPartyType(alias, partyType);
		// A match on the same id means the entity is keeping its own alias, which is allowed.
		if (po != null && !po.getId().equals(id)) {
			throw new OrgException(StringUtil.build("别名【", alias, "】已存在"));
		}
	}

	@Override
	public List<PartyEntityPo> findRootPosByTypeAndOid(String findType, String orgId) {
		return partyEntityQueryDao.findRootPosByTypeAndOid(findType, orgId);
	}

	@Override
	public List<PartyEntityTreePo> getTreeByType(List<String> ids, String partyType, boolean isLeaf) {
		return findTreeByIds(ids, partyType, isLeaf);
	}

	@Override
	public List<PartyEntityTreePo> findByPath(List<String> ids, String partyType) {
		return PartyEntityTreeBuilder.build(partyEntityQueryDao.findByPath(ids, partyType));
	}

	/**
	 * isLeaf 时只取 ids 自身，否则取各自的子树。
	 */
	@Override
	public List<PartyEntityTreePo> findTreeByIds(List<String> ids, String partyType, boolean isLeaf) {
		// With isLeaf the given ids are loaded as they are and filtered by type. Otherwise
		// findByPath's query supplies each id's subtree.
		return isLeaf ? PartyEntityTreeBuilder.build(findByIdPartyType(ids, partyType)) : findByPath(ids, partyType);
	}

	/**
	 * 所给组织下的岗位；未给组织时为不属于组织的岗位。
	 */
	@Override
	public List<PartyEntityTreePo> findTreeByTypeAndFliterOrgJson(String findType, List<String> filterDimIdsList) {
		if (BeanUtils.isEmpty(filterDimIdsList)) {
			return PartyEntityTreeBuilder.build(partyEntityQueryDao.findRootPositionByTypeAndFilterOrg(findType));
		}
		List<PartyEntityPo> list = new ArrayList<>();
		// Runs one query per org id and concatenates the results in list order before the tree is
		// built.
		for (String orgId : filterDimIdsList) {
			list.addAll(findRootPosByTypeAndOid(findType, orgId));
		}
		return PartyEntityTreeBuilder.build(list);
	}

	@Override
	public long getMaxSNByPartyTypeAndDepth(String partyType, int depth, String parentId) {
		return partyEntityQueryDao.getMaxSNByPartyTypeAndDepth(partyType, depth, parentId);
	}

	/**
	 * 路径在所给路径之下（含自身）的实体。
	 */
	@Override
	public List<PartyEntityPo> findIdsByPath(List<String> paths, String findType) {
		// Empty or null paths return at once, so the query never runs with an empty path list.
		if (BeanUtils.isEmpty(paths)) {
			return new ArrayList<>();
		}
		// Passes the two statement names findByPath and findIdsByPath, with the path list and the
		// type as parameters.
		return findByKey("findByPath", "findIdsByPath", b().a("paths", paths).a("partyType", findType).p());
	}

	/**
	 * 别名已被同类型的其他实体使用时为 (true, 该实体)。
	 */
	@Override
	public Pair<Boolean, Object> isExistsOfPair(PartyEntityTbl partyEntityTbl) {
		PartyEntityPo po = getByAliasPartyType(partyEntityTbl.getAlias(), partyEntityTbl.getPartyType());
		// Applies the same alias rule as isAliasExist but reports the result instead of throwing.
		// The second value is the empty string when there is no clash.
		boolean exists = po != null && !po.getId().equals(partyEntityTbl.getId());
		return Pair.of(exists, exists ? po : "");
	}
}
