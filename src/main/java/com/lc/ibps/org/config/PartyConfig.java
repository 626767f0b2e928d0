package com.lc.ibps.org.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 组织本地缓存（别名转 id、路径名称）的设置，前缀 party.cache；duration 以分钟计。
 */
@Component
@ConfigurationProperties(prefix = "party.cache")
public class PartyConfig {

	private boolean enabled = true;
	private String cacheName = "ibps.party.local";
	private long maximumSize = 10000;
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
