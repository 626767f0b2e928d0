/*
 * SQL comparison operators for query conditions; op() returns the literal SQL text, "=" or "LIKE".
 */
package com.lc.ibps.api.base.query;

/**
 * 查询条件的运算符，值为 SQL 里的写法。
 */
public enum QueryOP {
	EQUAL("="),
	LIKE("LIKE");

	private final String op;

	QueryOP(String op) {
		this.op = op;
	}

	public String op() {
		return op;
	}
}
