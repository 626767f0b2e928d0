/*
 * Plain bean for one system log row, with no behaviour beyond getters and setters.
 */
package com.lc.ibps.common.log.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 系统日志：类型（login、access、data、exception、400 等）、模块键（如 db-dicType-get）、标题、请求地址、异常堆栈及租户。
 */
public class LogPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String type;
	/**
	 * LogUtils.createModuleName splits this on "-" to build the module-name part of the title.
	 */
	protected String module;
	protected String title;
	protected String requestUri;
	protected String exception;
	protected String tenantId;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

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

	public String getRequestUri() {
		return requestUri;
	}

	public void setRequestUri(String requestUri) {
		this.requestUri = requestUri;
	}

	public String getException() {
		return exception;
	}

	public void setException(String exception) {
		this.exception = exception;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}
}
