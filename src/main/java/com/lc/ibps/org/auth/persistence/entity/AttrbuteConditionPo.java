/*
 * Plain tree-shaped carrier for attribute query conditions. Nodes nest through sub, so a condition
 * can contain grouped child conditions to any depth, each holding its own key, comparison, value
 * and data type.
 */
package com.lc.ibps.org.auth.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import java.util.List;

/**
 * 扩展属性查询条件：branch 为分组，sub 为组内条件。
 */
public class AttrbuteConditionPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so it may be null as well as true or false.
	 */
	protected Boolean branch;
	protected String compType;
	protected String dataType;
	protected String paramKey;
	protected String paramCondition;
	protected String paramValue;
	/**
	 * Self-referential child list that may be null; getSub returns the field itself, so callers
	 * share and can modify the same list.
	 */
	protected List<AttrbuteConditionPo> sub;

	public Boolean getBranch() {
		return branch;
	}

	public void setBranch(Boolean branch) {
		this.branch = branch;
	}

	public String getCompType() {
		return compType;
	}

	public void setCompType(String compType) {
		this.compType = compType;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getParamKey() {
		return paramKey;
	}

	public void setParamKey(String paramKey) {
		this.paramKey = paramKey;
	}

	public String getParamCondition() {
		return paramCondition;
	}

	public void setParamCondition(String paramCondition) {
		this.paramCondition = paramCondition;
	}

	public String getParamValue() {
		return paramValue;
	}

	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}

	public List<AttrbuteConditionPo> getSub() {
		return sub;
	}

	public void setSub(List<AttrbuteConditionPo> sub) {
		this.sub = sub;
	}
}
