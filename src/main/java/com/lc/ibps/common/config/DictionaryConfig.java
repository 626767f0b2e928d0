/*
 * Binds the dictionary cache settings from configuration onto the local cache config base.
 */
package com.lc.ibps.common.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

import com.lc.ibps.base.core.cache.LocalCacheConfig;

/**
 * 数据字典缓存的设置，前缀 ibps.dictionary.cache。
 */
@Component
@ConfigurationProperties(prefix = "ibps.dictionary.cache")
public class DictionaryConfig extends LocalCacheConfig {

	public DictionaryConfig() {
		// Passes the name ibps.dictionary and the value 1000 to the base. Properties under the
		// prefix are bound after construction.
		super("ibps.dictionary", 1000);
	}
}
