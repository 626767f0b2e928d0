/*
 * Persistent service record made only of string fields with plain accessors. It is read and
 * written through ServiceDao, ServiceQueryDao and ServiceRepository, and the Swagger import
 * strategies build lists of these records, one per imported operation.
 */
package com.lc.ibps.common.serv.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 服务：父节点 parentId 为 "0" 时在顶层，请求、响应配置以 JSON 存放。
 */
public class ServicePo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	/**
	 * Id of the enclosing service or directory; ServiceRepository.findChildrens selects direct
	 * children on this.
	 */
	protected String parentId;
	protected String name;
	/**
	 * Looked up by ServiceQueryDao.getServiceByKey and ServiceRepository.getByKey.
	 */
	protected String key;
	protected String desc;
	protected String type;
	protected String serviceType;
	/**
	 * Kept as a string flag, not a boolean, like ignoreException below.
	 */
	protected String isDir;
	protected String address;
	protected String method;
	protected String ignoreException;
	protected String webserviceSetting;
	/**
	 * Holds a class name as text; the Swagger import hands createServicePo the
	 * DefaultRequestHandler class name for every operation.
	 */
	protected String requestHandler;
	/**
	 * Request configuration text; the Swagger import builds it from a map with headers, querys,
	 * bodyData and bodyType entries.
	 */
	protected String requestData;
	/**
	 * Parser class name as text; it is null for plain Swagger imports and
	 * RestCloudResponseParser's name for RestCloud2 imports.
	 */
	protected String responseParser;
	protected String responseData;

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getIsDir() {
		return isDir;
	}

	public void setIsDir(String isDir) {
		this.isDir = isDir;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getIgnoreException() {
		return ignoreException;
	}

	public void setIgnoreException(String ignoreException) {
		this.ignoreException = ignoreException;
	}

	public String getWebserviceSetting() {
		return webserviceSetting;
	}

	public void setWebserviceSetting(String webserviceSetting) {
		this.webserviceSetting = webserviceSetting;
	}

	public String getRequestHandler() {
		return requestHandler;
	}

	public void setRequestHandler(String requestHandler) {
		this.requestHandler = requestHandler;
	}

	public String getRequestData() {
		return requestData;
	}

	public void setRequestData(String requestData) {
		this.requestData = requestData;
	}

	public String getResponseParser() {
		return responseParser;
	}

	public void setResponseParser(String responseParser) {
		this.responseParser = responseParser;
	}

	public String getResponseData() {
		return responseData;
	}

	public void setResponseData(String responseData) {
		this.responseData = responseData;
	}
}
