/*
 * Plain bean for one data source definition, holding its identifying strings and the variables it
 * declares, with no behaviour beyond getters and setters.
 */
package com.lc.ibps.common.ds.persistence.entity;

import java.util.ArrayList;
import java.util.List;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 数据源定义（conf/dataSourceDef.xml 的一项）：名称、别名、状态（空或 actived 为启用）与变量。
 */
public class DataSourceDefPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String name;
	protected String alias;
	protected String status;
	/**
	 * Starts as an empty mutable list, so callers can add to it without a null check; the setter
	 * replaces the list outright and accepts null.
	 */
	protected List<VariableDefPo> variableDefs = new ArrayList<>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public List<VariableDefPo> getVariableDefs() {
		return variableDefs;
	}

	public void setVariableDefs(List<VariableDefPo> variableDefs) {
		this.variableDefs = variableDefs;
	}
}
