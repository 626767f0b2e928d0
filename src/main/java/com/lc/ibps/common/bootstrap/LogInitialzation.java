/*
 * Starts the log disruptor engine at startup when the com.lc.log.util property selects disruptor.
 * The property defaults to disruptor when unset. Any failure is logged, and startup continues.
 */
package com.lc.ibps.common.bootstrap;

import com.lc.ibps.base.core.bootstrap.AbstractInitializable;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.common.log.disruptor.engine.LogEngine;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 初始化日志内部队列
 *
 */
@Deprecated
public class LogInitialzation extends AbstractInitializable  {
	private final static Logger logger = LoggerFactory.getLogger(LogInitialzation.class);
	
	public LogInitialzation() {
		if(logger.isDebugEnabled())
			logger.debug("LogInitialzation init...");
	}
	
	/**
	 * 表示优先级。
	 * @return int
	 */
	public int getOrder(){
		return 10;
	}
	/**
	 * 表示本类型标识。
	 * @return String
	 */
	public String getType(){
		return "log";
	}
	
	@Override
	public void initialize() {
		try {
			if(logger.isDebugEnabled()) logger.debug("开始初始化日志内部队列disruptor------------------>");
			String logUtil = AppUtil.getProperty("com.lc.log.util", "disruptor");
			// The match ignores case, so DISRUPTOR also starts the engine; any other value leaves
			// it stopped.
			if("disruptor".equalsIgnoreCase(logUtil)){
				LogEngine logEngine = AppUtil.getBean(LogEngine.class);
				logEngine.start();
			}
		} catch (Exception e) {
			logger.error("初始化日志内部队列disruptor失败，详细请查看:", e);
		} finally {
			// The closing debug line is written whether the engine started, was skipped or failed.
			if(logger.isDebugEnabled()) logger.debug("结束初始化日志内部队列disruptor<------------------");
		}
	} 

}
