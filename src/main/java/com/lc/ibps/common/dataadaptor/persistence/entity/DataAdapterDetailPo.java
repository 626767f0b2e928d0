/*
 * Persistent detail row of a data adapter that pairs a source field with a target field, linked to
 * its adapter through mainId.
 */
package com.lc.ibps.common.dataadaptor.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 数据适配器明细：来源字段到目标字段。
 */
public class DataAdapterDetailPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	/**
	 * Id of the owning adapter; the detail DAOs find and delete rows by this value.
	 */
	protected String mainId;
	protected String sourceField;
	protected String targetField;

	public String getMainId() {
		return mainId;
	}

	public void setMainId(String mainId) {
		this.mainId = mainId;
	}

	public String getSourceField() {
		return sourceField;
	}

	public void setSourceField(String sourceField) {
		this.sourceField = sourceField;
	}

	public String getTargetField() {
		return targetField;
	}

	public void setTargetField(String targetField) {
		this.targetField = targetField;
	}
}
