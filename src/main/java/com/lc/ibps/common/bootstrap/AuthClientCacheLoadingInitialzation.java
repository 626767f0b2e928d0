/*
 * Startup cache loader that fills the ibps.client region through the base class's loading helper.
 * It loads auth clients, apps, API grants and app-API links, each from its own repository under
 * its own key.
 */
package com.lc.ibps.common.bootstrap;

import com.lc.ibps.auth.repository.AuthApiGrantRepository;
import com.lc.ibps.auth.repository.AuthAppApiRepository;
import com.lc.ibps.auth.repository.AuthAppRepository;
import com.lc.ibps.auth.repository.AuthClientRepository;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.db.bootstrap.AbstractCacheLoadingInitializable;
import com.lc.ibps.base.framework.repository.IRepository;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class AuthClientCacheLoadingInitialzation extends AbstractCacheLoadingInitializable {
	private final static Logger logger = LoggerFactory.getLogger(AuthClientCacheLoadingInitialzation.class);
	
	public AuthClientCacheLoadingInitialzation() {
		if (logger.isDebugEnabled()) {
			logger.debug(this.getClass().getSimpleName() + " init...");
		}
	}
	
	@Override
	public int getOrder() {
		// Shares order 11 with the category, desktop-column and Elasticsearch initializers; the
		// resource, sys, desktop-data and log initializers use 10.
		return 11;
	}

	@Override
	public String getType() {
		// The type string names this loader to the base class and is distinct from every other
		// loader's type.
		return "AuthClientCacheLoading";
	}

	@Override
	protected String getRegion() {
		return "ibps.client";
	}

	@Override
	protected void loading() {
		// Repositories are fetched from the application context at load time rather than injected.
		// The four loads run in this order, each under a dotted key such as auth.client.
		IRepository<?, ?, ?> repository = AppUtil.getBean(AuthClientRepository.class);
		loading(repository, "auth.client");
		
		repository = AppUtil.getBean(AuthAppRepository.class);
		loading(repository, "auth.app");
		
		repository = AppUtil.getBean(AuthApiGrantRepository.class);
		loading(repository, "auth.api.grant");
		
		repository = AppUtil.getBean(AuthAppApiRepository.class);
		loading(repository, "auth.app.api");
	}

}
