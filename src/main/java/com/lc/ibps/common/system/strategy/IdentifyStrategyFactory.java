/*
 * Picks the serial number strategy bean at runtime, from a configuration property or an explicit
 * value, and throws when no bean matches.
 */
package com.lc.ibps.common.system.strategy;

import com.lc.ibps.base.core.exception.NoMatchStrategyFoundException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;

/**
 * 
 * <p>Title:IdentifyStrategyFactory</p>
 * <p>Description: 获取IdentifyStrategy实现类</p>
 */
public class IdentifyStrategyFactory {

	private IdentifyStrategyFactory() {}

	public static final String STRATEGY_REDIS="redis";
	
	public static final String STRATEGY_DB="db";
	
	/**
	 * 创建实例
	 */
	public static IdentifyStrategy get() {
		// Falls back to redis when the property is unset.
		String strategy = AppUtil.getProperty("com.lc.ibps.system.identify.strategy",String.class,STRATEGY_REDIS);
		return get(strategy);
	}
	
	/**
	 * 创建实例
	 */
	public static IdentifyStrategy get(String strategyValue) {
		// The bean name is the value plus a suffix, so "redis" resolves to "redisIdentifyStrategy"
		// and "db" to "dbIdentifyStrategy".
		IdentifyStrategy strategy=AppUtil.getBean(StringUtil.build(strategyValue,"IdentifyStrategy"));
		if(BeanUtils.isEmpty(strategy)){
			throw new NoMatchStrategyFoundException("未找到匹配数据类型为:"+ strategyValue+"的策略");
		}
		return strategy;
	}

}
