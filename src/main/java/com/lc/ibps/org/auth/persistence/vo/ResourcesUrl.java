/*
 * Minimal value holder that pairs a resource alias with its default URL and has no behaviour
 * beyond getters and setters.
 */
package com.lc.ibps.org.auth.persistence.vo;

/**
 * 资源的别名与地址。
 */
public class ResourcesUrl {

	private String alias;
	private String defaultUrl;

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getDefaultUrl() {
		return defaultUrl;
	}

	public void setDefaultUrl(String defaultUrl) {
		this.defaultUrl = defaultUrl;
	}
}
