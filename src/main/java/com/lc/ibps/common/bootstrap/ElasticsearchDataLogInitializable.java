/*
 * Creates the data-log Elasticsearch index at startup. The bean only exists when
 * elasticsearch.com.lc.ibps.common.log.repository.impl.DataLogRepositoryImpl.query.enabled is
 * true; a missing property leaves it unregistered. The index is created once directly, then once
 * per tenant through the inherited execute.
 */
package com.lc.ibps.common.bootstrap;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.bootstrap.AbstractElasticsearchInitializable;
import com.lc.ibps.common.log.persistence.entity.DataLogPo;
import com.lc.ibps.common.log.repository.DataLogRepository;
import com.lc.ibps.elasticsearch.utils.ElasticsearchUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.DependsOn;
import org.springframework.stereotype.Component;

/**
 * <pre>
 * 描述：日志信息
 * </pre>
 */
@ConditionalOnProperty(prefix = "elasticsearch.com.lc.ibps.common.log.repository.impl.DataLogRepositoryImpl.query", name = "enabled", havingValue = "true", matchIfMissing = false)
@Component
@DependsOn({"appUtil", "j2CacheUtil", "dataSourceDef", "uniqueHandlerValidator"})
public class ElasticsearchDataLogInitializable extends AbstractElasticsearchInitializable {
	
	private final static Logger LOGGER = LoggerFactory.getLogger(ElasticsearchDataLogInitializable.class);	
	
	/**
	 * 表示优先级。
	 */
	@Override
	public int getOrder() {
		// Order 11 is the same as ElasticsearchLogInitializable.
		return 11;
	}
	
	/**
	 * 表示本类型标识。
	 */
	@Override
	public String getType() {
		// The type also becomes part of the unique-check key in the inherited execute, so renaming
		// it changes which running task counts as the same one.
		return "initializeElasticsearchDataLog";
	}
	
	/**
	 * 执行
	 */
	@Override
	public void initialize() {
		if(LOGGER.isInfoEnabled()) LOGGER.info("Creating [{}] index ...", this.getType());
		// This call runs under whatever tenant context is current, before execute's wait and
		// tenant loop. A failure here propagates without being wrapped.
		this.createIndex();
		this.execute();
	}

	/**
	 * 创建数据日志索引
	 */
	@Override
	protected void createIndex() {
		DataLogRepository logRepository = AppUtil.getBean(DataLogRepository.class);
		// The index is shaped from DataLogPo plus the repository's id attribute and its field
		// attribute settings.
		ElasticsearchUtil.createIndex(logRepository, DataLogPo.class, logRepository.getIdAttribute(), logRepository.createFieldAttributeSetting());
	}
}
