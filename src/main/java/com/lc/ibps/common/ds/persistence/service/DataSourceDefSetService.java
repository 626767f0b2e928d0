/*
 * Contract for managing data source definitions kept in a configuration file, as opposed to
 * database records: query and fetch them by name, list names, save or rename, remove several at
 * once, reload, and read the active definition and its variables.
 */
package com.lc.ibps.common.ds.persistence.service;

import java.util.List;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.common.ds.persistence.entity.DataSourceDefPo;
import com.lc.ibps.common.ds.persistence.entity.VariableDefPo;

/**
 * 数据源定义（conf/dataSourceDef.xml）。
 */
public interface DataSourceDefSetService {

	List<DataSourceDefPo> query(QueryFilter queryFilter) throws Exception;

	List<VariableDefPo> getParam();

	DataSourceDefPo get(String name) throws Exception;

	List<String> getAllName();

	/**
	 * 保存定义；oldName 不空时替换该名的定义。
	 */
	void save(DataSourceDefPo dataSourceDef, String oldName) throws Exception;

	void reload() throws Exception;

	void removeByName(String[] names) throws Exception;

	DataSourceDefPo getActivate();

	List<VariableDefPo> getActVariable();
}
