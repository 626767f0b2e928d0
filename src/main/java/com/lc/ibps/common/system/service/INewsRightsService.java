/*
 * Records which organizations may read an announcement, and reads that back for one organization.
 */
package com.lc.ibps.common.system.service;

import java.util.List;

/**
 * 公告与组织的权限
 */
public interface INewsRightsService {

	/**
	 * 公告对逗号分隔的各组织可见
	 */
	void saveNewsRights(String deptIdStr, String newsId);

	/**
	 * 组织可阅读的公告ID，逗号分隔
	 */
	String getNewsIdStr(String orgId);

	/**
	 * The announcement ids readable by the organization, as a list rather than a comma-separated
	 * string.
	 */
	List<String> getNewsIdList(String orgId);
}
