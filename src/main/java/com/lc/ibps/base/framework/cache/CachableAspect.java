/*
 * Wraps each method marked with the caching annotation. It looks up a key built from the full
 * method signature and the argument list. On a miss, it calls the method and stores any non-null
 * result.
 */
package com.lc.ibps.base.framework.cache;

import java.util.Arrays;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.stereotype.Component;

import com.lc.ibps.base.framework.utils.J2CacheUtil;

import net.oschina.j2cache.CacheObject;

/**
 * 给 @Cachable 方法缓存结果，键为类名、方法名与参数表。
 */
@Aspect
@Component
public class CachableAspect {

	@Around("@annotation(cachable)")
	public Object around(ProceedingJoinPoint pjp, Cachable cachable) throws Throwable {
		// deepToString expands nested arrays, so the key depends on each argument's toString.
		String key = pjp.getSignature().toLongString() + Arrays.deepToString(pjp.getArgs());
		CacheObject cached = J2CacheUtil.getChannel().get(cachable.region(), key);
		if (cached != null && cached.getValue() != null) {
			return cached.getValue();
		}
		Object value = pjp.proceed();
		// Null results are never stored, so a method that returns null runs on every call.
		if (value != null) {
			J2CacheUtil.getChannel().set(cachable.region(), key, value);
		}
		return value;
	}
}
