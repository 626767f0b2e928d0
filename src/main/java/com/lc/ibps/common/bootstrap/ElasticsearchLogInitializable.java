/*
 * Creates the general log Elasticsearch index at startup. The bean only exists when
 * elasticsearch.com.lc.ibps.common.log.repository.impl.LogRepositoryImpl.query.enabled is true; a
 * missing property leaves it unregistered. The index is created once directly, then once per
 * tenant through the inherited execute.
 */
package com.lc.ibps.common.bootstrap;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.bootstrap.AbstractElasticsearchInitializable;
import com.lc.ibps.common.log.persistence.entity.LogPo;
import com.lc.ibps.common.log.repository.LogRepository;
import com.lc.ibps.elasticsearch.utils.ElasticsearchUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.DependsOn;
import org.springframework.stereotype.Component;

/**
 * <pre>
 * 描述：日志
 * </pre>
 */
@ConditionalOnProperty(prefix = "elasticsearch.com.lc.ibps.common.log.repository.impl.LogRepositoryImpl.query", name = "enabled", havingValue = "true", matchIfMissing = false)
@Component
@DependsOn({"appUtil", "j2CacheUtil", "dataSourceDef", "uniqueHandlerValidator"})
public class ElasticsearchLogInitializable extends AbstractElasticsearchInitializable {
	
	private final static Logger LOGGER = LoggerFactory.getLogger(ElasticsearchLogInitializable.class);	
	
	/**
	 * 表示优先级。
	 */
	@Override
	public int getOrder() {
		// Order 11 is the same as ElasticsearchDataLogInitializable.
		return 11;
	}
	
	/**
	 * 表示本类型标识。
	 */
	@Override
	public String getType() {
		// The type also becomes part of the unique-check key in the inherited execute, so renaming
		// it changes which running task counts as the same one.
		return "initializeElasticsearchLog";
	}
	
	/**
	 * 执行
	 */
	@Override
	public void initialize() {
		if(LOGGER.isInfoEnabled()) LOGGER.info("Creating [{}] index ...", this.getType());
		// Runs under the current tenant context, before execute's wait and tenant loop; exceptions
		// here propagate without being wrapped.
		this.createIndex();
		this.execute();
	}

	/**
	 * 创建日志索引
	 */
	@Override
	protected void createIndex() {
		LogRepository logRepository = AppUtil.getBean(LogRepository.class);
		// The index is shaped from LogPo plus the repository's id attribute and its field
		// attribute settings.
		ElasticsearchUtil.createIndex(logRepository, LogPo.class, logRepository.getIdAttribute(), logRepository.createFieldAttributeSetting());
	}
}
