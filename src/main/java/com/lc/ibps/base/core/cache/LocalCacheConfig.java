/*
 * Abstract settings holder that subclasses fill with a name and maximum size through the
 * constructor; enabled and duration begin at defaults, and every value stays changeable by setter.
 */
package com.lc.ibps.base.core.cache;

/**
 * 本地缓存的设置：是否启用，缓存名、容量与写入后过期的分钟数。
 */
public abstract class LocalCacheConfig {

	/**
	 * Starts true, so caching is on unless set otherwise.
	 */
	private boolean enabled = true;
	private String cacheName;
	private long maximumSize;
	/**
	 * Starts at 30.
	 */
	private long duration = 30;

	protected LocalCacheConfig(String cacheName, long maximumSize) {
		this.cacheName = cacheName;
		this.maximumSize = maximumSize;
	}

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
