/*
 * Marks a method whose non-null result the caching aspect stores for each argument list.
 */
package com.lc.ibps.base.framework.cache;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 方法结果按参数缓存在 region 中。
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Cachable {

	/**
	 * The J2Cache region that stores the results.
	 */
	String region();
}
