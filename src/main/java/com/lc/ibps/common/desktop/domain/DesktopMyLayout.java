/*
 * Domain service for each user's personal copy of a system desktop layout. save stores the
 * submitted template and design HTML against the current user and the layout's system alias. It
 * looks up an existing record for that alias and user, creates one with a new id if none exists,
 * and otherwise overwrites only the two HTML fields. The DAOs, repository and user context are
 * fetched from the application context on first use.
 */
package com.lc.ibps.common.desktop.domain;

import com.lc.ibps.api.base.context.CurrentContext;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.desktop.persistence.dao.DesktopMyLayoutDao;
import com.lc.ibps.common.desktop.persistence.dao.DesktopMyLayoutQueryDao;
import com.lc.ibps.common.desktop.persistence.entity.DesktopMyLayoutPo;
import com.lc.ibps.common.desktop.repository.DesktopMyLayoutRepository;

import org.springframework.stereotype.Service;

@Service
public class DesktopMyLayout extends AbstractDomain<String, DesktopMyLayoutPo>  {

	private static final long serialVersionUID = -5062776329244470714L;

	private DesktopMyLayoutDao desktopMyLayoutDao;
	
	private CurrentContext currentContext;

	private DesktopMyLayoutDao desktopMyLayoutDao() {
		if (desktopMyLayoutDao == null) {
			desktopMyLayoutDao=AppUtil.getBean(DesktopMyLayoutDao.class);
		}
		return desktopMyLayoutDao;
	}

	private DesktopMyLayoutQueryDao desktopMyLayoutQueryDao;

	private DesktopMyLayoutQueryDao desktopMyLayoutQueryDao() {
		if (desktopMyLayoutQueryDao == null) {
			desktopMyLayoutQueryDao=AppUtil.getBean(DesktopMyLayoutQueryDao.class);
		}
		return desktopMyLayoutQueryDao;
	}
	
	private DesktopMyLayoutRepository desktopMyLayoutRepository;
	
	private DesktopMyLayoutRepository desktopMyLayoutRepository() {
		if (desktopMyLayoutRepository == null) {
			desktopMyLayoutRepository = AppUtil.getBean(DesktopMyLayoutRepository.class);
		}
		return desktopMyLayoutRepository;
	}
	
	/**
	 * Looked up lazily like the DAOs; save takes the user id from this context, never from the
	 * submitted record.
	 */
	private CurrentContext currentContext() {
		if(currentContext == null){
			currentContext = AppUtil.getBean(CurrentContext.class);
		}
		return currentContext;
	}
	@Override
	protected void init() {

	}
	@Override
	public Class<DesktopMyLayoutPo> getPoClass() {
		return DesktopMyLayoutPo.class;
	}

	@Override
	protected IDao<String, DesktopMyLayoutPo> getInternalDao() {
		return desktopMyLayoutDao();
	}

	@Override
	protected IQueryDao<String, DesktopMyLayoutPo> getInternalQueryDao() {
		return desktopMyLayoutQueryDao();
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.desktop";
	}
	
	@Override
	public void save(DesktopMyLayoutPo desktopMyLayoutPo) {
		String html = desktopMyLayoutPo.getTemplateHtml();
		String designHtml = desktopMyLayoutPo.getDesignHtml();
		String sysAlias = desktopMyLayoutPo.getSysAlias();
		String userId = currentContext().getCurrentUserId();
		//为方便后续处理，此处先对表加上排他锁:
		desktopMyLayoutRepository().setForUpdate();
		// One record per system alias and user: this lookup decides between create and update.
		DesktopMyLayoutPo desktopMyLayout = desktopMyLayoutRepository().getBySysAliasUserId(sysAlias, userId);
		desktopMyLayoutRepository().removeForUpdate();
		if (BeanUtils.isEmpty(desktopMyLayout)) {
			// Only the two HTML fields, the alias and the current user id are taken over; other
			// fields of the submitted record, including its id, are ignored in favour of a new
			// generated id.
			desktopMyLayout = new DesktopMyLayoutPo();
			desktopMyLayout.setDesignHtml(designHtml);
			desktopMyLayout.setTemplateHtml(html);
			desktopMyLayout.setId(UniqueIdUtil.getId());
			desktopMyLayout.setUserId(userId);
			desktopMyLayout.setSysAlias(sysAlias);
			this.create(desktopMyLayout);
		} else {
			// The stored alias and user id are kept and only the HTML changes, so a second save
			// for the same alias and user replaces the first save's HTML instead of adding a row.
			desktopMyLayout.setDesignHtml(designHtml);
			desktopMyLayout.setTemplateHtml(html);
			this.update(desktopMyLayout);
		}
	}
}
