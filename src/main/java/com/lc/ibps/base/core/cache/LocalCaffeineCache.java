/*
 * Process-wide registry of Caffeine caches by name, with put and get helpers acting on a cache
 * handle the caller already holds.
 */
package com.lc.ibps.base.core.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import com.github.benmanes.caffeine.cache.Cache;
import com.github.benmanes.caffeine.cache.Caffeine;

/**
 * 进程内的命名 Caffeine 缓存。
 */
public class LocalCaffeineCache {

	private static final Map<String, Cache<String, Object>> CACHES = new ConcurrentHashMap<>();

	/**
	 * 取名为 name 的缓存，没有时按容量与写入后过期时间新建。
	 */
	public static Cache<String, Object> getOrCreateCache(String name, long maximumSize, long duration, TimeUnit unit) {
		// Size and expiry apply only when the name is first seen; later calls with other values
		// get the existing cache unchanged.
		return CACHES.computeIfAbsent(name,
				k -> Caffeine.newBuilder().maximumSize(maximumSize).expireAfterWrite(duration, unit).build());
	}

	public static void put(Cache<String, Object> cache, String key, Object value) {
		cache.put(key, value);
	}

	public static Object get(Cache<String, Object> cache, String key) {
		return cache.getIfPresent(key);
	}
}
