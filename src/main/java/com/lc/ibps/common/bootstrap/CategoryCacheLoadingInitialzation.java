/*
 * Startup cache loader that fills the ibps.category region with categories, dictionaries and
 * types. Each is read from its own repository and loaded under its own key by the base class's
 * loading helper.
 */
package com.lc.ibps.common.bootstrap;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.db.bootstrap.AbstractCacheLoadingInitializable;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.cat.repository.CategoryRepository;
import com.lc.ibps.common.cat.repository.DictionaryRepository;
import com.lc.ibps.common.cat.repository.TypeRepository;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class CategoryCacheLoadingInitialzation extends AbstractCacheLoadingInitializable {
	private final static Logger logger = LoggerFactory.getLogger(CategoryCacheLoadingInitialzation.class);
	
	public CategoryCacheLoadingInitialzation() {
		if (logger.isDebugEnabled()) {
			logger.debug(this.getClass().getSimpleName() + " init...");
		}
	}
	
	@Override
	public int getOrder() {
		// Order 11 is the same as the auth-client and desktop-column loaders.
		return 11;
	}

	@Override
	public String getType() {
		return "CategoryCacheLoading";
	}

	@Override
	protected String getRegion() {
		return "ibps.category";
	}

	@Override
	protected void loading() {
		// 加载分类数据
		IRepository<?, ?, ?> repository = AppUtil.getBean(CategoryRepository.class);
		loading(repository, "category");
		
		repository = AppUtil.getBean(DictionaryRepository.class);
		loading(repository, "dictionary");
		
		repository = AppUtil.getBean(TypeRepository.class);
		loading(repository, "type");
	}

}
