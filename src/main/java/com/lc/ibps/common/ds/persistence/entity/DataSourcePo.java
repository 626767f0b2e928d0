/*
 * Persistent bean for a stored data source that exposes its name, alias and connection settings
 * through the DataSourceModel getters, so code typed against that interface can read them. The
 * setters are not part of the interface and are used to fill the bean.
 */
package com.lc.ibps.common.ds.persistence.entity;

import com.lc.ibps.api.common.ds.model.DataSourceModel;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 数据源：名称、别名与连接设置。
 */
public class DataSourcePo extends AbstractPo<String> implements DataSourceModel {
	private static final long serialVersionUID = 1L;

	protected String name;
	protected String alias;
	/**
	 * Connection settings, held exactly as set; this class neither checks them nor opens any
	 * connection.
	 */
	protected String driverClassName;
	protected String url;
	protected String username;
	protected String password;

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	@Override
	public String getDriverClassName() {
		return driverClassName;
	}

	public void setDriverClassName(String driverClassName) {
		this.driverClassName = driverClassName;
	}

	@Override
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * Returns the field as stored, with no decoding or masking here.
	 */
	@Override
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
