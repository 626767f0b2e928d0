package com.lc.ibps.base.datasource.config;

import java.util.Map;

/**
 * 数据源定义：数据源可设的字段。
 */
public interface IDataSourceDefService {

	/**
	 * 字段名到类型名。
	 */
	Map<String, String> getFilterField();
}
