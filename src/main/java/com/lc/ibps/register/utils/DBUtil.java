package com.lc.ibps.register.utils;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import javax.sql.DataSource;

import com.lc.ibps.base.core.util.AppUtil;

/**
 * 在本程序的库上执行 SQL。
 */
public class DBUtil {

	public static void execute(String sql) throws ClassNotFoundException, SQLException {
		try (Connection conn = AppUtil.getBean(DataSource.class).getConnection();
				Statement stmt = conn.createStatement()) {
			stmt.execute(sql);
		}
	}
}
