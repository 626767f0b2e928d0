/*
 * Is an ArrayList of result rows that also carries the paging result. The constructors without a
 * PageResult leave it null.
 */
package com.lc.ibps.base.framework.page;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 带分页结果的列表。
 */
public class PageList<E> extends ArrayList<E> {
	private static final long serialVersionUID = 1L;

	private PageResult pageResult;

	public PageList() {
	}

	public PageList(Collection<? extends E> c) {
		super(c);
	}

	public PageList(Collection<? extends E> c, PageResult pageResult) {
		// The rows are copied into this list.
		super(c);
		this.pageResult = pageResult;
	}

	public PageResult getPageResult() {
		return pageResult;
	}
}
