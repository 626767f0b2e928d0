/*
 * Per-thread data source choice in two ThreadLocals that setDataSource and setDefaultDataSource
 * set or clear together.
 */
package com.lc.ibps.base.datasource.dynamic;

/**
 * 当前线程所用的数据源别名与数据库类型；别名为空即默认数据源。
 */
public class DbContextHolder {

	private static final ThreadLocal<String> DATA_SOURCE = new ThreadLocal<>();
	private static final ThreadLocal<String> DB_TYPE = new ThreadLocal<>();

	public static void setDataSource(String dsAlias, String dbType) {
		// A null alias clears both rather than storing a type alone.
		if (dsAlias == null) {
			setDefaultDataSource();
			return;
		}
		DATA_SOURCE.set(dsAlias);
		DB_TYPE.set(dbType);
	}

	public static void setDefaultDataSource() {
		// remove, not set(null), frees the entries on pooled threads.
		DATA_SOURCE.remove();
		DB_TYPE.remove();
	}

	public static String getDataSource() {
		return DATA_SOURCE.get();
	}

	public static String getDbType() {
		return DB_TYPE.get();
	}
}
