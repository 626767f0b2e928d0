/*
 * Domain service for desktop manage records that only wires AbstractDomain to its entity class,
 * DAOs and cache name, with an empty init. The write and query DAOs are fetched from the
 * application context when first needed and then held in fields for later calls.
 */
package com.lc.ibps.common.desktop.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.desktop.persistence.dao.DesktopManageDao;
import com.lc.ibps.common.desktop.persistence.dao.DesktopManageQueryDao;
import com.lc.ibps.common.desktop.persistence.entity.DesktopManagePo;

import org.springframework.stereotype.Service;

@Service
public class DesktopManage extends AbstractDomain<String, DesktopManagePo>  {

	private static final long serialVersionUID = 4765090776932161732L;

	private DesktopManageDao desktopManageDao;

	/**
	 * Fetched lazily and cached; callers reach the DAO only through this accessor, since the field
	 * is null before its first call.
	 */
	private DesktopManageDao desktopManageDao() {
		if (desktopManageDao == null) {
			desktopManageDao=AppUtil.getBean(DesktopManageDao.class);
		}
		return desktopManageDao;
	}

	private DesktopManageQueryDao desktopManageQueryDao;

	private DesktopManageQueryDao desktopManageQueryDao() {
		if (desktopManageQueryDao == null) {
			desktopManageQueryDao=AppUtil.getBean(DesktopManageQueryDao.class);
		}
		return desktopManageQueryDao;
	}
	@Override
	protected void init() {

	}
	@Override
	public Class<DesktopManagePo> getPoClass() {
		return DesktopManagePo.class;
	}

	@Override
	protected IDao<String, DesktopManagePo> getInternalDao() {
		return desktopManageDao();
	}

	@Override
	protected IQueryDao<String, DesktopManagePo> getInternalQueryDao() {
		return desktopManageQueryDao();
	}

	@Override
	public String getInternalCacheName() {
		// Same cache name as the column, layout and my-layout domains.
		return "ibps.desktop";
	}
	
}
