/*
 * Holds a page number, page size and total count, with the offset and page count derived from
 * them.
 */
package com.lc.ibps.base.framework.page;

import java.io.Serializable;

/**
 * 分页结果：页号、每页条数与总条数。
 */
public class PageResult implements Serializable {
	private static final long serialVersionUID = 1L;

	private int page;
	private int limit;
	private int totalCount;

	public PageResult() {
	}

	public PageResult(int page, int limit, int totalCount) {
		this.page = page;
		this.limit = limit;
		this.totalCount = totalCount;
	}

	public int getPage() {
		return page;
	}

	public int getLimit() {
		return limit;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public int getOffset() {
		// Example: page 3 with limit 10 gives offset 20, and a page of 0 or below gives 0.
		return page > 0 ? (page - 1) * limit : 0;
	}

	public int getTotalPages() {
		// Rounds up: 25 rows at limit 10 give 3 pages, and a zero or negative limit gives 0.
		return limit <= 0 ? 0 : (totalCount + limit - 1) / limit;
	}
}
