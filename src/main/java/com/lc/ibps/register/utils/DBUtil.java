package com.lc.ibps.register.utils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import com.lc.ibps.base.core.util.AppUtil;

/**
 * 在设置 register.datasource.*（url、username、password、driver-class-name）所指的库上执行 SQL；
 * 未设置时为本程序的库（spring.datasource.*）。
 */
public class DBUtil {

	private static String property(String name) {
		return AppUtil.getProperty("register.datasource." + name, AppUtil.getProperty("spring.datasource." + name));
	}

	public static void execute(String sql) throws ClassNotFoundException, SQLException {
		String driver = property("driver-class-name");
		if (driver != null) {
			Class.forName(driver);
		}
		try (Connection conn = DriverManager.getConnection(property("url"), property("username"), property("password"));
				Statement stmt = conn.createStatement()) {
			stmt.execute(sql);
		}
	}
}
