/*
 * Plain bean for one Swagger import request; every field is a string and stays null until set.
 */
package com.lc.ibps.common.serv.vo;

/**
 * Swagger 导入：文档地址或粘贴的文档、挂靠的父服务、路径前缀与模式（cover 覆盖已有服务）。
 */
public class SwaggerVo {

	protected String url;
	protected String apiData;
	protected String parentId;
	protected String apiPrefix;
	protected String mode;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getApiData() {
		return apiData;
	}

	public void setApiData(String apiData) {
		this.apiData = apiData;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getApiPrefix() {
		return apiPrefix;
	}

	public void setApiPrefix(String apiPrefix) {
		this.apiPrefix = apiPrefix;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}
}
