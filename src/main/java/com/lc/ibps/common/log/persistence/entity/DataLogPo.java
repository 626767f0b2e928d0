/*
 * Plain bean for one data log row; DataLogUtils builds one per changed entity, and this class has
 * no behaviour beyond getters and setters.
 */
package com.lc.ibps.common.log.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 数据日志：一条被改动的数据，记其模块键、标题、业务类型、数据主键与内容（JSON）。
 */
public class DataLogPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	/**
	 * The full "-" separated module key, not a single module alias.
	 */
	protected String module;
	protected String title;
	protected String type;
	/**
	 * String form of the changed entity's id, filled with String.valueOf, so a null id becomes the
	 * text "null".
	 */
	protected String dataId;
	/**
	 * Filled from the entity's toJsonString.
	 */
	protected String content;

	public String getModule() {
		return module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDataId() {
		return dataId;
	}

	public void setDataId(String dataId) {
		this.dataId = dataId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
