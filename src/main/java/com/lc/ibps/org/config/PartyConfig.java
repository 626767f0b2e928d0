/*
 * Spring-bound local cache settings under the party.cache prefix. It passes the name
 * ibps.party.local and 10000 to LocalCacheConfig as defaults that bound properties may override.
 */
package com.lc.ibps.org.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

import com.lc.ibps.base.core.cache.LocalCacheConfig;

/**
 * 组织本地缓存（别名转 id、路径名称）的设置，前缀 party.cache。
 */
@Component
@ConfigurationProperties(prefix = "party.cache")
public class PartyConfig extends LocalCacheConfig {

	public PartyConfig() {
		super("ibps.party.local", 10000);
	}
}
