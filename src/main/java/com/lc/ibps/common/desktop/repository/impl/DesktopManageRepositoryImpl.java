package com.lc.ibps.common.desktop.repository.impl;

import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.desktop.domain.DesktopManage;
import com.lc.ibps.common.desktop.persistence.dao.DesktopManageQueryDao;
import com.lc.ibps.common.desktop.persistence.entity.DesktopManagePo;
import com.lc.ibps.common.desktop.repository.DesktopManageRepository;

@Repository
public class DesktopManageRepositoryImpl extends AbstractRepository<String, DesktopManagePo, DesktopManage> implements DesktopManageRepository {

	@Resource
	@Lazy
	private DesktopManageQueryDao desktopManageQueryDao;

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
	 * 授予的分组为该用户的 id（本模块取不到用户所在的组织）。
	 */
	@Override
	public String getHasRightsLayout(String userId) {
		DesktopManagePo po = first(desktopManageQueryDao.getManageLayout(Collections.singletonList(userId), 'Y'));
		return po == null ? null : po.getTemplateHtml();
	}

	@Override
	public String getDefaultManagerLayout() {
		DesktopManagePo po = first(desktopManageQueryDao.getManageLayout(null, 'Y'));
		return po == null ? null : po.getTemplateHtml();
	}

	@Override
	public String getDefaultDesignHtml() {
		DesktopManagePo po = first(desktopManageQueryDao.getManageLayout(null, 'Y'));
		return po == null ? null : po.getDesignHtml();
	}

	private static DesktopManagePo first(List<DesktopManagePo> list) {
		return list.isEmpty() ? null : list.get(0);
	}
}
