/*
 * Startup cache loader that puts desktop column data into the ibps.desktop region under the key
 * desktop.column, using the base class's loading helper.
 */
package com.lc.ibps.common.bootstrap;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.db.bootstrap.AbstractCacheLoadingInitializable;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.desktop.repository.DesktopColumnRepository;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class DesktopCacheLoadingInitialzation extends AbstractCacheLoadingInitializable {
	private final static Logger logger = LoggerFactory.getLogger(DesktopCacheLoadingInitialzation.class);
	
	public DesktopCacheLoadingInitialzation() {
		if (logger.isDebugEnabled()) {
			logger.debug(this.getClass().getSimpleName() + " init...");
		}
	}
	
	@Override
	public int getOrder() {
		// Order 11, while DesktopInitialzation, which seeds the columns, uses order 10.
		return 11;
	}

	@Override
	public String getType() {
		return "DesktopCacheLoading";
	}

	@Override
	protected String getRegion() {
		return "ibps.desktop";
	}

	@Override
	protected void loading() {
		// 加载桌面栏目数据
		IRepository<?, ?, ?> repository = AppUtil.getBean(DesktopColumnRepository.class);
		loading(repository, "desktop.column");
	}

}
