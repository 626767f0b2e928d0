/*
 * Direction for RedisSwiftUtil.make: INCR seeds the counter and then increments it; DECR only
 * decrements.
 */
package com.lc.ibps.components.cache.redis.constants;

/**
 * 流水号计数的变化方向。
 */
public enum ChangeType {
	INCR, DECR
}
