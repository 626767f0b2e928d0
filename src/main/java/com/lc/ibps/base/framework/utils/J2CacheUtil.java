/*
 * Lazily builds a single process-wide J2Cache channel and returns that same channel on every later
 * call.
 */
package com.lc.ibps.base.framework.utils;

import java.util.Properties;

import org.springframework.stereotype.Component;

import net.oschina.j2cache.CacheChannel;
import net.oschina.j2cache.J2CacheBuilder;
import net.oschina.j2cache.J2CacheConfig;

/**
 * J2Cache 通道：只有 Caffeine 一级缓存，不广播，没有二级缓存。
 */
@Component("j2CacheUtil")
public class J2CacheUtil {

	private static volatile CacheChannel channel;

	public static CacheChannel getChannel() {
		// Double-checked locking on the volatile field lets only one thread build the channel, and
		// other threads see it fully set up.
		if (channel == null) {
			synchronized (J2CacheUtil.class) {
				if (channel == null) {
					Properties props = new Properties();
					props.setProperty("j2cache.broadcast", "none");
					props.setProperty("j2cache.L1.provider_class", "caffeine");
					props.setProperty("j2cache.L2.provider_class", "none");
					// Null results are not cached, so a missing value is looked up again on each
					// call.
					props.setProperty("j2cache.default_cache_null_object", "false");
					props.setProperty("j2cache.serialization", "java");
					// Sets the default region's capacity and expiry for the Caffeine level.
					props.setProperty("caffeine.region.default", "10000, 30m");
					channel = J2CacheBuilder.init(J2CacheConfig.initFromConfig(props)).getChannel();
				}
			}
		}
		return channel;
	}
}
