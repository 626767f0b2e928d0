package com.lc.ibps.common.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 数据字典缓存的设置（ibps.dictionary.cache.*）：是否启用，本地缓存的名字、容量与过期分钟数。
 */
@Component
@ConfigurationProperties(prefix = "ibps.dictionary.cache")
public class DictionaryConfig {

	private boolean enabled = true;
	private String cacheName = "ibps.dictionary";
	private long maximumSize = 1000;
	private long duration = 30;

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getCacheName() {
		return cacheName;
	}

	public void setCacheName(String cacheName) {
		this.cacheName = cacheName;
	}

	public long getMaximumSize() {
		return maximumSize;
	}

	public void setMaximumSize(long maximumSize) {
		this.maximumSize = maximumSize;
	}

	public long getDuration() {
		return duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}
}
