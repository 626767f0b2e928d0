/*
 * Plain bean for one variable declared by a data source definition, with no behaviour beyond
 * getters and setters.
 */
package com.lc.ibps.common.ds.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 数据源定义的变量：名称、说明、类型与是否必填（1/0）。
 */
public class VariableDefPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String name;
	protected String comment;
	protected String type;
	/**
	 * Held as a string rather than a boolean, and nothing here checks that it is 1 or 0.
	 */
	protected String isReq;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getIsReq() {
		return isReq;
	}

	public void setIsReq(String isReq) {
		this.isReq = isReq;
	}
}
