/*
 * Reads user groups by id or alias through PartyGroupQueryDao and the base repository, and checks
 * that group aliases are unique. loadCascade fills in a group's members in two steps: it takes the
 * user ids from PartyUserGroupRepository membership rows, then loads those users' employee records
 * from PartyEmployeeRepository. isAliasExist relies on isExistsOfPair and turns a clash into an
 * OrgException.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyGroup;
import com.lc.ibps.org.party.persistence.dao.PartyGroupQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;
import com.lc.ibps.org.party.repository.PartyGroupRepository;
import com.lc.ibps.org.party.repository.PartyUserGroupRepository;

import java.util.List;
import java.util.stream.Collectors;
import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.data.util.Pair;
import org.springframework.stereotype.Repository;

/**
 * 用户分组 仓库实现。
 */
@Repository
public class PartyGroupRepositoryImpl extends AbstractRepository<String, PartyGroupPo, PartyGroup> implements PartyGroupRepository {

	@Resource
	@Lazy
	private PartyGroupQueryDao partyGroupQueryDao;
	@Resource
	@Lazy
	private PartyUserGroupRepository partyUserGroupRepository;
	@Resource
	@Lazy
	private PartyEmployeeRepository partyEmployeeRepository;

	@Override
	public Class<PartyGroupPo> getPoClass() {
		return PartyGroupPo.class;
	}

	@Override
	protected IQueryDao<String, PartyGroupPo> getQueryDao() {
		return partyGroupQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party.group";
	}

	@Override
	public PartyGroupPo getByAlias(String alias) {
		return partyGroupQueryDao.getByAlias(alias);
	}

	/**
	 * 分组及组内员工（缓存中的分组的副本）。
	 */
	@Override
	public PartyGroupPo loadCascade(String id) {
		// A missing group returns null without touching either membership repository.
		PartyGroupPo po = get(id);
		if (po != null) {
			// Each membership row contributes one user id. An empty group gives an empty id list
			// to findByIds.
			List<String> userIds = partyUserGroupRepository.findByGroupId(id).stream().map(PartyUserGroupPo::getUserId).collect(Collectors.toList());
			po.setUsers(partyEmployeeRepository.findByIds(userIds));
		}
		return po;
	}

	@Override
	public void isAliasExist(PartyGroupPo po) {
		// Only the flag of the pair is used here; the clashing group in its second value is
		// ignored.
		if (isExistsOfPair(po).getFirst()) {
			throw new OrgException(StringUtil.build("分组别名【", po.getGroupAlias(), "】已存在"));
		}
	}

	/**
	 * 别名已被其他分组使用时为 (true, 该分组)。
	 */
	@Override
	public Pair<Boolean, Object> isExistsOfPair(PartyGroupPo po) {
		PartyGroupPo exist = getByAlias(po.getGroupAlias());
		// A match on the group's own id is not a clash, so saving a group under its unchanged
		// alias passes. A group with a null id clashes with any existing holder of the alias.
		boolean exists = exist != null && !exist.getId().equals(po.getId());
		return Pair.of(exists, exists ? exist : "");
	}
}
