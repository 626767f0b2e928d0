/*
 * Holds a page request made of a page number and a page size. It defaults to the first page of ten
 * rows, and either value can be changed after construction.
 */
package com.lc.ibps.base.db.mybatis.domain;

import java.io.Serializable;

import com.lc.ibps.api.base.page.Page;

/**
 * 默认分页：页号从 1 开始。
 */
public class DefaultPage implements Page, Serializable {
	private static final long serialVersionUID = 1L;

	private Integer pageNo = 1;
	private Integer pageSize = 10;

	public DefaultPage() {
	}

	/**
	 * There is no range check, so null, zero or negative values are stored as given.
	 */
	public DefaultPage(Integer pageNo, Integer pageSize) {
		this.pageNo = pageNo;
		this.pageSize = pageSize;
	}

	@Override
	public Integer getPageNo() {
		return pageNo;
	}

	public void setPageNo(Integer pageNo) {
		this.pageNo = pageNo;
	}

	@Override
	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
}
