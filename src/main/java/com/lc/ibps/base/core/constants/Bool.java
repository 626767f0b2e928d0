/*
 * Pairs the constants TRUE and FALSE with the matching primitive boolean.
 */
package com.lc.ibps.base.core.constants;

/**
 * 是与否，value() 为存入库的值。
 */
public enum Bool {
	TRUE(true),
	FALSE(false);

	private final boolean value;

	Bool(boolean value) {
		this.value = value;
	}

	public boolean value() {
		return value;
	}
}
