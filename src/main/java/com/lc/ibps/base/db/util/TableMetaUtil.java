/*
 * Builds a JdbcTemplate on the data source registered under a given alias.
 */
package com.lc.ibps.base.db.util;

import org.springframework.jdbc.core.JdbcTemplate;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.datasource.config.DataSourceRegistry;

/**
 * 按数据源别名访问数据库。
 */
public class TableMetaUtil {

	/**
	 * 别名所指数据源（见 DataSourceRegistry）上的 JdbcTemplate。
	 */
	public static JdbcTemplate getJdbcTemplateByDsAlias(String alias) {
		// A new template is built on every call, wrapping the data source held by the registry
		// bean.
		return new JdbcTemplate(AppUtil.getBean(DataSourceRegistry.class).getDataSource(alias));
	}
}
