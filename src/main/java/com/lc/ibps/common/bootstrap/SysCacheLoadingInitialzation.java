/*
 * Startup cache loader that fills the ibps.sys region from nine repositories in a fixed order. It
 * covers message templates, log modules, rights configs and definitions, services, events,
 * identities, news and custom data display schemes. Each set is loaded under its own dotted key by
 * the base class's loading helper.
 */
package com.lc.ibps.common.bootstrap;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.db.bootstrap.AbstractCacheLoadingInitializable;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.log.repository.LogModuleRepository;
import com.lc.ibps.common.msg.repository.MessageTemplateRepository;
import com.lc.ibps.common.rights.repository.RightsConfigRepository;
import com.lc.ibps.common.rights.repository.RightsDefRepository;
import com.lc.ibps.common.serv.repository.EventRepository;
import com.lc.ibps.common.serv.repository.ServiceRepository;
import com.lc.ibps.common.system.repository.CustomDataDisplaySchemeRepository;
import com.lc.ibps.common.system.repository.IdentityRepository;
import com.lc.ibps.common.system.repository.NewsRepository;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class SysCacheLoadingInitialzation extends AbstractCacheLoadingInitializable {
	private final static Logger logger = LoggerFactory.getLogger(SysCacheLoadingInitialzation.class);
	
	public SysCacheLoadingInitialzation() {
		if(logger.isDebugEnabled()){
			logger.debug(this.getClass().getSimpleName()+" init...");
		}
	}
	
	@Override
	public int getOrder() {
		// Order 10 is the same as the resource loader, DesktopInitialzation and LogInitialzation.
		return 10;
	}

	@Override
	public String getType() {
		// The type string names this loader to the base class and differs from every other
		// loader's type shown.
		return "SysCacheLoading";
	}

	@Override
	protected String getRegion() {
		return "ibps.sys";
	}

	@Override
	protected void loading() {
		// Repositories are fetched from the context at load time, and the key given with each one
		// names its data set inside the ibps.sys region.
		IRepository<?, ?, ?> repository = AppUtil.getBean(MessageTemplateRepository.class);
		loading(repository, "message.template");
		
		repository = AppUtil.getBean(LogModuleRepository.class);
		loading(repository, "log.module");
		
		repository = AppUtil.getBean(RightsConfigRepository.class);
		loading(repository, "rights.config");
		
		repository = AppUtil.getBean(RightsDefRepository.class);
		// The key is spelled rights.defination, and that exact text is what gets passed to the
		// loading helper.
		loading(repository, "rights.defination");
		
		repository = AppUtil.getBean(ServiceRepository.class);
		loading(repository, "service");
		
		repository = AppUtil.getBean(EventRepository.class);
		loading(repository, "event");
		
		repository = AppUtil.getBean(IdentityRepository.class);
		loading(repository, "identity");
		
		repository = AppUtil.getBean(NewsRepository.class);
		loading(repository, "news");
		
		repository = AppUtil.getBean(CustomDataDisplaySchemeRepository.class);
		// Last of the nine loads, stored under custom.data.display.scheme.
		loading(repository, "custom.data.display.scheme");
	}

}
