/*
 * Runs one SQL statement on the application's own DataSource, binding the given values in order to
 * its placeholders.
 */
package com.lc.ibps.register.utils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.sql.DataSource;

import com.lc.ibps.base.core.util.AppUtil;

/**
 * 在本程序的库上执行 SQL，params 依次绑定到其中的 ?。
 */
public class DBUtil {

	/**
	 * Example: execute("UPDATE T SET A = ? WHERE ID = ?", "x", "1") binds "x" to the first
	 * placeholder and "1" to the second; with no params the SQL runs as written.
	 */
	public static void execute(String sql, Object... params) throws ClassNotFoundException, SQLException {
		// The DataSource bean is fetched from the application context on every call, so this works
		// only once that context is up; try-with-resources closes the statement and then the
		// connection, even when execution fails.
		try (Connection conn = AppUtil.getBean(DataSource.class).getConnection();
				PreparedStatement stmt = conn.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) {
				// JDBC placeholders count from 1, hence i + 1; setObject leaves the SQL type to
				// the driver.
				stmt.setObject(i + 1, params[i]);
			}
			stmt.execute();
		}
	}
}
