/*
 * Persistent data adapter holding the source and target connection info and tables, a flag used in
 * cascade saving, and the list of its field-mapping details.
 */
package com.lc.ibps.common.dataadaptor.persistence.entity;

import java.util.ArrayList;
import java.util.List;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 数据适配器：来源与目标的数据源别名及表，明细为字段对应。
 */
public class DataAdapterPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String sourceConnInfo;
	protected String sourceTable;
	protected String targetConnInfo;
	protected String targetTable;
	/**
	 * 级联保存时先删除已有明细。
	 */
	protected boolean delBeforeSave;
	/**
	 * Starts as an empty list, so a new adapter has no details rather than null. The setter can
	 * still replace it with null.
	 */
	protected List<DataAdapterDetailPo> dataAdapterDetailPoList = new ArrayList<>();

	public String getSourceConnInfo() {
		return sourceConnInfo;
	}

	public void setSourceConnInfo(String sourceConnInfo) {
		this.sourceConnInfo = sourceConnInfo;
	}

	public String getSourceTable() {
		return sourceTable;
	}

	public void setSourceTable(String sourceTable) {
		this.sourceTable = sourceTable;
	}

	public String getTargetConnInfo() {
		return targetConnInfo;
	}

	public void setTargetConnInfo(String targetConnInfo) {
		this.targetConnInfo = targetConnInfo;
	}

	public String getTargetTable() {
		return targetTable;
	}

	public void setTargetTable(String targetTable) {
		this.targetTable = targetTable;
	}

	public boolean isDelBeforeSave() {
		return delBeforeSave;
	}

	public void setDelBeforeSave(boolean delBeforeSave) {
		this.delBeforeSave = delBeforeSave;
	}

	/**
	 * Returns the live list, so adding to it changes this adapter's details.
	 */
	public List<DataAdapterDetailPo> getDataAdapterDetailPoList() {
		return dataAdapterDetailPoList;
	}

	/**
	 * Keeps the caller's list itself rather than a copy, so the caller's later changes show
	 * through here.
	 */
	public void setDataAdapterDetailPoList(List<DataAdapterDetailPo> dataAdapterDetailPoList) {
		this.dataAdapterDetailPoList = dataAdapterDetailPoList;
	}
}
