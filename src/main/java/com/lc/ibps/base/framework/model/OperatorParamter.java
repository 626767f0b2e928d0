/*
 * Holds an immutable key and value used to pass named operation parameters. A nested helper looks
 * up a value by its key.
 */
package com.lc.ibps.base.framework.model;

import java.io.Serializable;

/**
 * 操作参数：键与值。
 */
public class OperatorParamter implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String key;
	private final String value;

	public OperatorParamter(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	public static class Builder {

		public static Builder create() {
			return new Builder();
		}

		/**
		 * 参数中第一个键为 key 的值，没有时为 null。
		 */
		public String get(String key, OperatorParamter... paramters) {
			// A null array and null elements are skipped. Among duplicate keys the first match
			// wins, and a null key throws NullPointerException.
			if (paramters != null) {
				for (OperatorParamter p : paramters) {
					if (p != null && key.equals(p.getKey())) {
						return p.getValue();
					}
				}
			}
			return null;
		}
	}
}
