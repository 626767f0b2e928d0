/*
 * Persistent desktop layout with a name, a column count, a width string and a memo.
 */
package com.lc.ibps.common.desktop.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 桌面布局：列数与各列宽度。
 */
public class DesktopLayoutPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String name;
	protected Integer cols;
	/**
	 * A single string kept as given; nothing here parses it or checks it against cols.
	 */
	protected String width;
	protected String memo;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getCols() {
		return cols;
	}

	public void setCols(Integer cols) {
		this.cols = cols;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
