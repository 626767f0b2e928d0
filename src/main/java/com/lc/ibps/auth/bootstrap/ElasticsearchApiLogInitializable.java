/*
 * Bootstrap component that creates the Elasticsearch index holding API invocation log records
 * (AuthApiInvokePo) at startup. It is registered only when the property
 * elasticsearch.com.lc.ibps.auth.repository.impl.AuthApiInvokeRepositoryImpl.query.enabled is
 * "true"; if the property is absent it stays off. The @DependsOn list makes Spring create appUtil,
 * j2CacheUtil, dataSourceDef and uniqueHandlerValidator first. initialize() logs, builds the index
 * through createIndex() and then runs the inherited execute().
 */
package com.lc.ibps.auth.bootstrap;

import com.lc.ibps.auth.persistence.entity.AuthApiInvokePo;
import com.lc.ibps.auth.repository.AuthApiInvokeRepository;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.bootstrap.AbstractElasticsearchInitializable;
import com.lc.ibps.elasticsearch.utils.ElasticsearchUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.DependsOn;
import org.springframework.stereotype.Component;

/**
 * <pre> 
 * 描述：Elasticsearch应用日志初始化
 * </pre>
 */
@ConditionalOnProperty(prefix = "elasticsearch.com.lc.ibps.auth.repository.impl.AuthApiInvokeRepositoryImpl.query", name = "enabled", havingValue = "true", matchIfMissing = false)
@Component
@DependsOn({ "appUtil", "j2CacheUtil", "dataSourceDef", "uniqueHandlerValidator" })
public class ElasticsearchApiLogInitializable extends AbstractElasticsearchInitializable {
	private static final Logger LOGGER = LoggerFactory.getLogger(ElasticsearchApiLogInitializable.class);

	// Position of this initializer among the other initializers; it is fixed at 11.
	@Override
	public int getOrder() {
		return 11;
	}

	@Override
	public String getType() {
		return "initializeElasticsearchApiLog";
	}

	// The index must exist before execute() runs, so createIndex() is called first.
	@Override
	public void initialize() {
		if (LOGGER.isInfoEnabled()) {
			LOGGER.info("Creating [{}] index ...", getType());
		}
		createIndex();
		execute();
	}

	@Override
	protected void createIndex() {
		// The repository is fetched from the application context on each call; it supplies both
		// the id attribute and the field settings that define the index mapping.
		AuthApiInvokeRepository logRepository = AppUtil.getBean(AuthApiInvokeRepository.class);
		ElasticsearchUtil.createIndex(logRepository, AuthApiInvokePo.class, logRepository.getIdAttribute(), logRepository.createFieldAttributeSetting());
	}
}
