/*
 * Reports the current database type, preferring the thread's switched type, else the default
 * DataSource's product name, cached after the first lookup.
 */
package com.lc.ibps.base.datasource.util;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.datasource.dynamic.DbContextHolder;

/**
 * 数据库工具。
 */
public class DbUtil {

	/**
	 * volatile lets every thread see the cached value once one call has stored it.
	 */
	private static volatile String defaultDbType;

	/**
	 * 当前线程数据源的数据库类型（小写产品名，如 h2、mysql）；未切换时为默认数据源的类型。
	 */
	public static String getCurDBtype() {
		String dbType = DbContextHolder.getDbType();
		if (dbType != null) {
			return dbType;
		}
		if (defaultDbType == null) {
			try (Connection conn = AppUtil.getBean(DataSource.class).getConnection()) {
				// e.g. "MySQL" becomes "mysql"; try-with-resources closes the connection.
				defaultDbType = conn.getMetaData().getDatabaseProductName().toLowerCase();
			} catch (SQLException e) {
				throw new BaseException(e);
			}
		}
		return defaultDbType;
	}
}
