/*
 * Serializable holder of one data source's alias and JDBC settings; DataSourceRegistry fills it
 * from a definition record and lists each non-static field but alias in getFilterField.
 */
package com.lc.ibps.base.datasource.config.entity;

import java.io.Serializable;

/**
 * 数据源：别名与连接设置。
 */
public class DataSourceVo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Excluded by name from that field list, so renaming it changes that output.
	 */
	private String alias;
	/**
	 * Optional; when empty, DataSourceRegistry leaves driver choice to the JDBC URL.
	 */
	private String driverClassName;
	private String url;
	private String username;
	private String password;

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getDriverClassName() {
		return driverClassName;
	}

	public void setDriverClassName(String driverClassName) {
		this.driverClassName = driverClassName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
