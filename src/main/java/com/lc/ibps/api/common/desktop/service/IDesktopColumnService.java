package com.lc.ibps.api.common.desktop.service;

/**
 * 桌面栏目服务。
 */
public interface IDesktopColumnService {

	/**
	 * 为租户初始化系统栏目及其模板。
	 */
	void initTemplate(String tenantId) throws Exception;
}
