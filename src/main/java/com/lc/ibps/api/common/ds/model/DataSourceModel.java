/*
 * Read-only view of a data source: name, alias and connection settings (driver class, URL and
 * credentials).
 */
package com.lc.ibps.api.common.ds.model;

/**
 * 数据源：名称、别名与连接设置。
 */
public interface DataSourceModel {

	String getName();

	String getAlias();

	String getDriverClassName();

	String getUrl();

	String getUsername();

	String getPassword();
}
