/*
 * Reads roles together with their system data through PartyRoleQueryDao, and blocks deletion of
 * roles still assigned to users by checking PartyUserRoleRepository. Roles by org, by position,
 * and by user without user roles come from named DAO statements. The unpaged find methods for org
 * and position call the paged query methods with a null page.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyRole;
import com.lc.ibps.org.party.persistence.dao.PartyRoleQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;
import com.lc.ibps.org.party.repository.PartyRoleRepository;
import com.lc.ibps.org.party.repository.PartyUserRoleRepository;

import java.util.List;
import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * 角色 仓库实现：组织、岗位的角色为其 relRoles 所列的角色。
 */
@Repository
public class PartyRoleRepositoryImpl extends AbstractRepository<String, PartyRolePo, PartyRole> implements PartyRoleRepository {

	/**
	 * Serves as the base class's query DAO and runs every role lookup and named statement below.
	 */
	@Resource
	@Lazy
	private PartyRoleQueryDao partyRoleQueryDao;
	/**
	 * Used only by canDelete, to find the user assignments of a role.
	 */
	@Resource
	@Lazy
	private PartyUserRoleRepository partyUserRoleRepository;

	@Override
	public Class<PartyRolePo> getPoClass() {
		return PartyRolePo.class;
	}

	@Override
	protected IQueryDao<String, PartyRolePo> getQueryDao() {
		return partyRoleQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party.role";
	}

	@Override
	public PartyRolePo getRoleById(String roleId) {
		return partyRoleQueryDao.getRoleById(roleId);
	}

	@Override
	public List<PartyRolePo> queryWithSysBySysId(QueryFilter queryFilter) {
		return partyRoleQueryDao.queryWithSysBySysId(queryFilter);
	}

	@Override
	public List<PartyRolePo> queryWithSys() {
		return partyRoleQueryDao.queryWithSys();
	}

	@Override
	public List<PartyRolePo> queryWithSysByIds(List<String> ids, Page page) {
		return partyRoleQueryDao.queryWithSysByIds(ids, page);
	}

	@Override
	public List<PartyRolePo> findWithSysByIds(List<String> ids) {
		return partyRoleQueryDao.findWithSysByIds(ids);
	}

	@Override
	public List<PartyRolePo> findRoleByUID(String userId) {
		return partyRoleQueryDao.queryWithSysByUID(userId);
	}

	@Override
	public List<PartyRolePo> findRolesByOrgId(String orgId) {
		return queryPartyRolesByOrgId(orgId, null);
	}

	@Override
	public List<PartyRolePo> findRolesByPosId(String posId) {
		return queryPartyRolesByPosId(posId, null);
	}

	@Override
	public List<PartyRolePo> findWoutURoleByUID(String userId) {
		// Runs the named statement findWoutURoleByUID with the user id as its only parameter.
		return partyRoleQueryDao.findByKey("findWoutURoleByUID", b().a("userId", userId).p());
	}

	@Override
	public List<PartyRolePo> queryPartyRolesByPosId(String posId, Page page) {
		// Runs the named statement findRolesByPosId with posId and the caller's page, which is
		// null when called from findRolesByPosId.
		return partyRoleQueryDao.findByKey("findRolesByPosId", b().a("posId", posId).p(), page);
	}

	@Override
	public List<PartyRolePo> queryPartyRolesByOrgId(String orgId, Page page) {
		// Runs the named statement findRolesByOrgId with orgId and the caller's page, which is
		// null when called from findRolesByOrgId.
		return partyRoleQueryDao.findByKey("findRolesByOrgId", b().a("orgId", orgId).p(), page);
	}

	/**
	 * 已分配给用户的角色不能删除。
	 */
	@Override
	public void canDelete(String[] ids) {
		// Throws at the first role that still has user assignments, so later ids go unchecked, and
		// an empty array passes. The message uses the role name, or the raw id when the role
		// cannot be loaded.
		for (String id : ids) {
			if (BeanUtils.isNotEmpty(partyUserRoleRepository.findUserRolesByRoleId(id))) {
				PartyRolePo po = get(id);
				throw new OrgException(StringUtil.build("角色【", po == null ? id : po.getName(), "】已分配给用户，不能删除"));
			}
		}
	}
}
