/*
 * Persistent API entry under an app: keys, name, request prefix, URI, HTTP method, description,
 * scope, submission control and call limits. A static factory builds one from JSON. Every field is
 * a plain property, and nothing here validates a value.
 */
package com.lc.ibps.auth.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 应用的接口：请求方式、前缀与路径，及调用限额。
 */
public class AuthAppApiPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	/**
	 * Owning app; AuthAppApiDao.deleteByAppKey removes every entry that carries this key.
	 */
	protected String appKey;
	/**
	 * Key used by AuthAppApiQueryDao.getByApiKey, which returns a single entry.
	 */
	protected String apiKey;
	protected String apiName;
	protected String apiPrefix;
	/**
	 * Path used by AuthAppApiQueryDao.getByApiUri, stored separately from apiPrefix.
	 */
	protected String apiUri;
	protected String httpMethod;
	protected String apiDesc;
	/**
	 * Access scope as a raw string; ApiScope defines "auth" as one value.
	 */
	protected String scope;
	protected String submitCtrl;
	/**
	 * Limits are boxed Long, so null differs from 0; testLimit is kept separately from limit.
	 */
	protected Long limit;
	protected Long testLimit;

	/**
	 * Parses one JSON object into an app API entry through JacksonUtil.
	 */
	public static AuthAppApiPo fromJsonString(String json) {
		return JacksonUtil.getDTO(json, AuthAppApiPo.class);
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getApiKey() {
		return apiKey;
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public String getApiName() {
		return apiName;
	}

	public void setApiName(String apiName) {
		this.apiName = apiName;
	}

	public String getApiPrefix() {
		return apiPrefix;
	}

	public void setApiPrefix(String apiPrefix) {
		this.apiPrefix = apiPrefix;
	}

	public String getApiUri() {
		return apiUri;
	}

	public void setApiUri(String apiUri) {
		this.apiUri = apiUri;
	}

	public String getHttpMethod() {
		return httpMethod;
	}

	public void setHttpMethod(String httpMethod) {
		this.httpMethod = httpMethod;
	}

	public String getApiDesc() {
		return apiDesc;
	}

	public void setApiDesc(String apiDesc) {
		this.apiDesc = apiDesc;
	}

	public String getScope() {
		return scope;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public String getSubmitCtrl() {
		return submitCtrl;
	}

	public void setSubmitCtrl(String submitCtrl) {
		this.submitCtrl = submitCtrl;
	}

	public Long getLimit() {
		return limit;
	}

	public void setLimit(Long limit) {
		this.limit = limit;
	}

	public Long getTestLimit() {
		return testLimit;
	}

	public void setTestLimit(Long testLimit) {
		this.testLimit = testLimit;
	}
}
