/*
 * Holder for service constants; its nested enum supplies the string codes "object" and "array" for
 * compound parameter types.
 */
package com.lc.ibps.api.base.constants;

/**
 * 服务的常量。
 */
public class ServiceContants {

	/**
	 * 服务参数的复合数据类型。
	 */
	public enum ServiceParamDataTypeEnum {
		OBJECT("object"), ARRAY("array");

		private final String code;

		ServiceParamDataTypeEnum(String code) {
			this.code = code;
		}

		public String getCode() {
			return code;
		}
	}
}
