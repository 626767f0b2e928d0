/*
 * Domain service for desktop layout records. It supplies AbstractDomain with its entity class,
 * write and query DAOs, and cache name, and adds no behaviour of its own; init does nothing. Both
 * DAOs are looked up from the application context on first access and reused afterwards.
 */
package com.lc.ibps.common.desktop.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.desktop.persistence.dao.DesktopLayoutDao;
import com.lc.ibps.common.desktop.persistence.dao.DesktopLayoutQueryDao;
import com.lc.ibps.common.desktop.persistence.entity.DesktopLayoutPo;

import org.springframework.stereotype.Service;

@Service
public class DesktopLayout extends AbstractDomain<String, DesktopLayoutPo>  {

	private static final long serialVersionUID = 3053646673622643612L;

	private DesktopLayoutDao desktopLayoutDao;

	/**
	 * The field stays null until this first call, so every access must go through this method,
	 * never the field directly.
	 */
	private DesktopLayoutDao desktopLayoutDao() {
		if (desktopLayoutDao == null) {
			desktopLayoutDao=AppUtil.getBean(DesktopLayoutDao.class);
		}
		return desktopLayoutDao;
	}

	private DesktopLayoutQueryDao desktopLayoutQueryDao;

	private DesktopLayoutQueryDao desktopLayoutQueryDao() {
		if (desktopLayoutQueryDao == null) {
			desktopLayoutQueryDao=AppUtil.getBean(DesktopLayoutQueryDao.class);
		}
		return desktopLayoutQueryDao;
	}
	@Override
	protected void init() {

	}
	@Override
	public Class<DesktopLayoutPo> getPoClass() {
		return DesktopLayoutPo.class;
	}

	@Override
	protected IDao<String, DesktopLayoutPo> getInternalDao() {
		return desktopLayoutDao();
	}

	@Override
	protected IQueryDao<String, DesktopLayoutPo> getInternalQueryDao() {
		return desktopLayoutQueryDao();
	}

	@Override
	public String getInternalCacheName() {
		// Shares the "ibps.desktop" cache name with the other desktop domains.
		return "ibps.desktop";
	}
	
}
