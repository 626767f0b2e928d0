/*
 * Paging info; getOffset gives the zero-based row offset, so page 3 of size 10 yields (3 - 1) * 10
 * = 20.
 */
package com.lc.ibps.api.base.page;

/**
 * 分页信息。
 */
public interface Page {

	Integer getPageNo();

	Integer getPageSize();

	default int getOffset() {
		return (getPageNo() - 1) * getPageSize();
	}
}
