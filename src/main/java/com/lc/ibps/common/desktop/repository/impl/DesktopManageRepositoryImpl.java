/*
 * Managed-layout repository that resolves layouts through the query DAO, with cache name
 * ibps.desktop. For a user, it collects the ids of the user's organisation parties from the party
 * repository and looks up layouts granted to them. For the defaults, it looks up ungrouped
 * layouts. Each lookup keeps only the first row.
 */
package com.lc.ibps.common.desktop.repository.impl;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.desktop.domain.DesktopManage;
import com.lc.ibps.common.desktop.persistence.dao.DesktopManageQueryDao;
import com.lc.ibps.common.desktop.persistence.entity.DesktopManagePo;
import com.lc.ibps.common.desktop.repository.DesktopManageRepository;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;

@Repository
public class DesktopManageRepositoryImpl extends AbstractRepository<String, DesktopManagePo, DesktopManage> implements DesktopManageRepository {

	@Resource
	@Lazy
	private DesktopManageQueryDao desktopManageQueryDao;
	@Resource
	@Lazy
	private PartyEntityRepository partyEntityRepository;

	@Override
	public Class<DesktopManagePo> getPoClass() {
		return DesktopManagePo.class;
	}

	@Override
	protected IQueryDao<String, DesktopManagePo> getQueryDao() {
		return desktopManageQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.desktop";
	}

	/**
	 * 授予用户所在组织的布局；不在组织中时为未分组的布局。
	 */
	@Override
	public String getHasRightsLayout(String userId) {
		List<String> orgIds = new ArrayList<>();
		// Only parties of type ORG are collected, so grants to the user's other party types are
		// not matched here.
		for (PartyEntityPo org : partyEntityRepository.findByUserIdPartyType(userId, PartyType.ORG.getValue())) {
			orgIds.add(org.getId());
		}
		// When several layouts match, the first in the query's order wins. 'Y' limits the match to
		// layouts flagged as in effect.
		DesktopManagePo po = first(desktopManageQueryDao.getManageLayout(orgIds, 'Y'));
		return po == null ? null : po.getTemplateHtml();
	}

	@Override
	public String getDefaultManagerLayout() {
		DesktopManagePo po = first(desktopManageQueryDao.getManageLayout(null, 'Y'));
		return po == null ? null : po.getTemplateHtml();
	}

	@Override
	public String getDefaultDesignHtml() {
		// Runs the same query as getDefaultManagerLayout, so when the data is unchanged between
		// calls, both read the same first ungrouped layout.
		DesktopManagePo po = first(desktopManageQueryDao.getManageLayout(null, 'Y'));
		return po == null ? null : po.getDesignHtml();
	}

	private static DesktopManagePo first(List<DesktopManagePo> list) {
		// An empty list gives null; otherwise element 0 is returned.
		return list.isEmpty() ? null : list.get(0);
	}
}
