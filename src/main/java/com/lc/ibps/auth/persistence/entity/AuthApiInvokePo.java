/*
 * Persistent log row for one API call. It records the calling client, the app and API it hit, the
 * request URI, the call time, the cost and the result. It has only plain getters and setters and,
 * unlike the other auth entities with JSON factories, no JSON factory.
 */
package com.lc.ibps.auth.persistence.entity;

import java.util.Date;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 接口调用日志。
 */
public class AuthApiInvokePo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	/**
	 * Key of the calling client, matching clientKey on the client record.
	 */
	protected String clientKey;
	protected String appKey;
	protected String apiKey;
	protected String apiUri;
	protected Date invokeTime;
	/**
	 * Call cost as a boxed Long, so it may be null; this class does not fix a unit.
	 */
	protected Long costTime;
	/**
	 * Outcome of the call, stored as free text.
	 */
	protected String result;

	public String getClientKey() {
		return clientKey;
	}

	public void setClientKey(String clientKey) {
		this.clientKey = clientKey;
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

	public String getApiUri() {
		return apiUri;
	}

	public void setApiUri(String apiUri) {
		this.apiUri = apiUri;
	}

	public Date getInvokeTime() {
		return invokeTime;
	}

	public void setInvokeTime(Date invokeTime) {
		this.invokeTime = invokeTime;
	}

	public Long getCostTime() {
		return costTime;
	}

	public void setCostTime(Long costTime) {
		this.costTime = costTime;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
}
