/*
 * Startup cache loader that fills the ibps.res region. It loads subsystems, resources and resource
 * favorites, then app resources and app resource favorites, each from its own repository under its
 * own dotted key, using the base class's loading helper.
 */
package com.lc.ibps.common.bootstrap;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.db.bootstrap.AbstractCacheLoadingInitializable;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.app.repository.AppResFavoritesRepository;
import com.lc.ibps.org.app.repository.AppresRepository;
import com.lc.ibps.org.auth.repository.ResourcesFavoritesRepository;
import com.lc.ibps.org.auth.repository.ResourcesRepository;
import com.lc.ibps.org.auth.repository.SubSystemRepository;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class ResourceCacheLoadingInitialzation extends AbstractCacheLoadingInitializable {
	private final static Logger logger = LoggerFactory.getLogger(ResourceCacheLoadingInitialzation.class);
	
	public ResourceCacheLoadingInitialzation() {
		if (logger.isDebugEnabled()) {
			logger.debug(this.getClass().getSimpleName() + " init...");
		}
	}
	
	@Override
	public int getOrder() {
		// Order 10 places this with the sys loader and ahead of the order-11 auth-client, category
		// and desktop-column loaders in the ordering value.
		return 10;
	}

	@Override
	public String getType() {
		return "ResourceCacheLoading";
	}

	@Override
	protected String getRegion() {
		return "ibps.res";
	}

	@Override
	protected void loading() {
		// Each repository is looked up at load time rather than injected, and the five loads run
		// strictly in this sequence.
		IRepository<?, ?, ?> repository = AppUtil.getBean(SubSystemRepository.class);
		loading(repository, "sub.system");
		
		repository = AppUtil.getBean(ResourcesRepository.class);
		loading(repository, "resources");
		
		repository = AppUtil.getBean(ResourcesFavoritesRepository.class);
		loading(repository, "resources.favorites");
		
		// 应用资源表数据
		repository = AppUtil.getBean(AppresRepository.class);
		// App resources and their favorites use keys prefixed with app., separate from the plain
		// resources keys above.
		loading(repository, "app.resources");
		
		// 应用收藏夹
		repository = AppUtil.getBean(AppResFavoritesRepository.class);
		loading(repository, "app.resources.favorites");
	}

}
