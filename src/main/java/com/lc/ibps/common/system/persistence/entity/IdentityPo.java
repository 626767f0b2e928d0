/*
 * Persistent numbering rule with plain accessors; IdentityBuilder copies its alias, pattern and
 * counter settings into the Redis numbering config.
 */
package com.lc.ibps.common.system.persistence.entity;

import java.util.Date;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 流水号规则：regulation 中 {yyyy}{yy}{MM}{dd} 为日期，{NO} 为补零到 noLength 位的序号。
 */
public class IdentityPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String name;
	protected String alias;
	protected String regulation;
	/**
	 * Boxed and without a default, so it stays null until set; IdentityBuilder then uses 0.
	 */
	protected Integer noLength;
	/**
	 * A new rule starts at 1 with step 1; a null set later is mapped back to 1 by IdentityBuilder.
	 */
	protected Integer initValue = 1;
	protected Integer step = 1;
	protected Date curData;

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

	public String getRegulation() {
		return regulation;
	}

	public void setRegulation(String regulation) {
		this.regulation = regulation;
	}

	public Integer getNoLength() {
		return noLength;
	}

	public void setNoLength(Integer noLength) {
		this.noLength = noLength;
	}

	public Integer getInitValue() {
		return initValue;
	}

	public void setInitValue(Integer initValue) {
		this.initValue = initValue;
	}

	public Integer getStep() {
		return step;
	}

	public void setStep(Integer step) {
		this.step = step;
	}

	public Date getCurData() {
		return curData;
	}

	public void setCurData(Date curData) {
		this.curData = curData;
	}
}
