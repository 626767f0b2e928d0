/*
 * Persistent API grant record: which app and API are granted, to what grant type and key, with
 * review status, call limits and expiry. Static Jackson helpers build one record or a list from
 * JSON. Every field is a plain property with a getter and a setter, and nothing here checks a
 * value.
 */
package com.lc.ibps.auth.persistence.entity;

import java.util.Date;
import java.util.List;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 接口授权：授权类型与对象（角色、资源、客户端），审核状态与到期时间；httpMethod、apiPrefix 读取时取自接口。
 */
public class AuthApiGrantPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	/**
	 * App key of the granted API; together with grantKey it forms one query key of
	 * AuthApiGrantQueryDao.
	 */
	protected String appKey;
	protected String apiKey;
	protected String apiUrl;
	/**
	 * Kind of grantee, held as a raw string, so this class does not restrict it to ApiGrantType
	 * values.
	 */
	protected String grantType;
	/**
	 * Identifier of the grantee; AuthApiGrantQueryDao reads it together with grantType or with
	 * appKey.
	 */
	protected String grantKey;
	/**
	 * Review status as a raw string, with no enum check here.
	 */
	protected String status;
	/**
	 * Call limits are boxed Long, so an unset null stays distinct from 0.
	 */
	protected Long limit;
	protected Long testLimit;
	/**
	 * Expiry as a java.util.Date; it stays null until a value is set.
	 */
	protected Date expireTime;
	protected String auditBy;
	protected Date auditTime;
	/**
	 * Free text stored with the review, next to auditBy and auditTime.
	 */
	protected String cause;
	protected String httpMethod;
	protected String apiPrefix;

	/**
	 * Parses one JSON object into a grant through JacksonUtil.
	 */
	public static AuthApiGrantPo fromJsonString(String json) {
		return JacksonUtil.getDTO(json, AuthApiGrantPo.class);
	}

	/**
	 * Parses a JSON array into a list of grants, one element per object.
	 */
	public static List<AuthApiGrantPo> fromJsonArrayString(String json) {
		return JacksonUtil.getDTOList(json, AuthApiGrantPo.class);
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

	public String getApiUrl() {
		return apiUrl;
	}

	public void setApiUrl(String apiUrl) {
		this.apiUrl = apiUrl;
	}

	public String getGrantType() {
		return grantType;
	}

	public void setGrantType(String grantType) {
		this.grantType = grantType;
	}

	public String getGrantKey() {
		return grantKey;
	}

	public void setGrantKey(String grantKey) {
		this.grantKey = grantKey;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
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

	public Date getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(Date expireTime) {
		this.expireTime = expireTime;
	}

	public String getAuditBy() {
		return auditBy;
	}

	public void setAuditBy(String auditBy) {
		this.auditBy = auditBy;
	}

	public Date getAuditTime() {
		return auditTime;
	}

	public void setAuditTime(Date auditTime) {
		this.auditTime = auditTime;
	}

	public String getCause() {
		return cause;
	}

	public void setCause(String cause) {
		this.cause = cause;
	}

	public String getHttpMethod() {
		return httpMethod;
	}

	public void setHttpMethod(String httpMethod) {
		this.httpMethod = httpMethod;
	}

	public String getApiPrefix() {
		return apiPrefix;
	}

	public void setApiPrefix(String apiPrefix) {
		this.apiPrefix = apiPrefix;
	}
}
