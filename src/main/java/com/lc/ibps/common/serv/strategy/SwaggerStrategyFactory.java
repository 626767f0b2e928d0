/*
 * Resolves an ISwaggerStrategy from the application context by bean name. It fails with
 * NoMatchStrategyFoundException when the lookup gives an empty result, so callers always receive a
 * usable strategy.
 */
package com.lc.ibps.common.serv.strategy;

import com.lc.ibps.base.core.exception.NoMatchStrategyFoundException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;

public class SwaggerStrategyFactory {
	
	public static ISwaggerStrategy get(String name) {
		// The bean name is the given name followed by "SwaggerStrategy", so "v2" looks up
		// "v2SwaggerStrategy". A bean of another type fails the cast with ClassCastException.
		ISwaggerStrategy strategy = (ISwaggerStrategy) AppUtil.getBean(StringUtil.build(name, "SwaggerStrategy"));
        if (BeanUtils.isEmpty(strategy)) {
            throw new NoMatchStrategyFoundException(StringUtil.build("未找到匹配数据类型为:", name, "的策略"));
        }
        return strategy;
	}
}
