/*
 * Reads positions through PartyPositionQueryDao: by parent, org, role, level, user or alias, with
 * optional paging and org data. Most methods delegate directly to the DAO. findMainPostByUserIds
 * loops over single lookups, and canDelete blocks deletion while a position has child positions or
 * employees, which it checks through PartyEmployeeRepository.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyPosition;
import com.lc.ibps.org.party.persistence.dao.PartyPositionQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;
import com.lc.ibps.org.party.repository.PartyPositionRepository;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * 岗位 仓库实现。
 */
@Repository
public class PartyPositionRepositoryImpl extends AbstractRepository<String, PartyPositionPo, PartyPosition> implements PartyPositionRepository {

	@Resource
	@Lazy
	private PartyPositionQueryDao partyPositionQueryDao;
	/**
	 * Used only by canDelete, to see whether any employee still holds a position.
	 */
	@Resource
	@Lazy
	private PartyEmployeeRepository partyEmployeeRepository;

	@Override
	public Class<PartyPositionPo> getPoClass() {
		return PartyPositionPo.class;
	}

	@Override
	protected IQueryDao<String, PartyPositionPo> getQueryDao() {
		return partyPositionQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party.position";
	}

	@Override
	public List<PartyPositionPo> queryWithLevelByOrgId(QueryFilter queryFilter) {
		return partyPositionQueryDao.queryWithLevelByOrgId(queryFilter);
	}

	@Override
	public List<PartyPositionPo> queryWithOrgByIds(List<String> posIds, Page page) {
		return partyPositionQueryDao.queryWithOrgByIds(posIds, page);
	}

	@Override
	public List<PartyPositionPo> queryWithOrgByIds(List<String> posIds, String orgId, PartyRelType currRelType, PartyRelType nextRelType, Page page) {
		return partyPositionQueryDao.queryWithOrgByIds(posIds, orgId, currRelType, nextRelType, page);
	}

	@Override
	public List<PartyPositionPo> queryWithOrgByIds(List<String> posIds, String orgId, PartyRelType currRelType, PartyRelType nextRelType) {
		return partyPositionQueryDao.queryWithOrgByIds(posIds, orgId, currRelType, nextRelType);
	}

	@Override
	public List<PartyPositionPo> queryWithOrg(QueryFilter queryFilter) {
		return partyPositionQueryDao.queryWithOrg(queryFilter);
	}

	@Override
	public List<PartyPositionPo> queryOrgIsNull(QueryFilter queryFilter) {
		return partyPositionQueryDao.queryOrgIsNull(queryFilter);
	}

	@Override
	public boolean isExistAlias(String alias, String id) {
		// The DAO takes the id before the alias, the reverse of this method's parameter order, so
		// keep the swap when editing either side.
		return partyPositionQueryDao.isExistAlias(id, alias);
	}

	@Override
	public boolean isExistAlias(String alias) {
		return isExistAlias(alias, null);
	}

	/**
	 * 有下级岗位或员工的岗位不能删除。
	 */
	@Override
	public void canDelete(String... ids) {
		// Throws at the first blocked id, so later ids are not checked, and an empty ids array
		// passes. The message uses the position name from get, or the raw id when the position
		// cannot be loaded.
		for (String id : ids) {
			if (BeanUtils.isNotEmpty(findByParentId(id)) || BeanUtils.isNotEmpty(partyEmployeeRepository.findByPosId(id))) {
				PartyPositionPo po = get(id);
				throw new OrgException(StringUtil.build("岗位【", po == null ? id : po.getName(), "】有下级岗位或员工，不能删除"));
			}
		}
	}

	@Override
	public PartyPositionPo getByAlias(String alias) {
		return partyPositionQueryDao.getByAlias(alias);
	}

	@Override
	public List<PartyPositionPo> queryByParentId(String parentId, Page page) {
		return partyPositionQueryDao.queryByParentId(parentId, page);
	}

	@Override
	public List<PartyPositionPo> findByParentId(String parentId) {
		return partyPositionQueryDao.findByParentId(parentId);
	}

	@Override
	public List<PartyPositionPo> findByRoleId(String roleId) {
		return partyPositionQueryDao.findByRoleId(roleId);
	}

	/**
	 * 员工所在的岗位。
	 */
	@Override
	public List<PartyPositionPo> findByUserId(String userId) {
		// Runs the named statement findByUserId with the user id as its only parameter.
		return partyPositionQueryDao.findByKey("findByUserId", b().a("userId", userId).p());
	}

	@Override
	public PartyPositionPo findMainPostByUserId(String userId) {
		return partyPositionQueryDao.findMainPostByUserId(userId);
	}

	@Override
	public List<PartyPositionPo> findMainPostByUserIds(List<String> userIds) {
		// Runs one query per user and skips users without a main position. The result can
		// therefore be shorter than userIds and cannot be matched back to them by index.
		List<PartyPositionPo> list = new ArrayList<>();
		for (String userId : userIds) {
			PartyPositionPo po = findMainPostByUserId(userId);
			if (po != null) {
				list.add(po);
			}
		}
		return list;
	}

	@Override
	public List<PartyPositionPo> findByOrgId(String orgId) {
		return partyPositionQueryDao.findByOrgId(orgId);
	}

	@Override
	public List<PartyPositionPo> findByLevelIds(List<String> levelIdArray) {
		return partyPositionQueryDao.findByLevelIds(levelIdArray);
	}

	@Override
	public PartyPositionPo getByRoleIdAndPositionId(String roleId, String positionId) {
		return partyPositionQueryDao.getByRoleIdAndPositionId(roleId, positionId);
	}
}
