/*
 * Persistent third-party client: client key and secret, scope, review status with reviewer, review
 * time and cause, and an expiry date. A static factory builds one from JSON. Every other member is
 * a plain getter or setter with no checks.
 */
package com.lc.ibps.auth.persistence.entity;

import java.util.Date;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 第三方客户端：标识、密钥、范围，审核状态与到期时间。
 */
public class AuthClientPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	/**
	 * Key used by AuthClientQueryDao.getByClientKey.
	 */
	protected String clientKey;
	/**
	 * Secret held as a plain string; AuthClientQueryDao matches it together with the client id.
	 */
	protected String clientSecret;
	/**
	 * Raw scope string; Scope.isValid can test a value, and this class does no such check.
	 */
	protected String scope;
	/**
	 * Status string; ClientStatus defines the values "pending", "effect" and "nopass".
	 */
	protected String status;
	protected Date expireTime;
	protected String auditBy;
	protected Date auditTime;
	protected String cause;

	/**
	 * Parses one JSON object into a client through JacksonUtil.
	 */
	public static AuthClientPo fromJsonString(String json) {
		return JacksonUtil.getDTO(json, AuthClientPo.class);
	}

	public String getClientKey() {
		return clientKey;
	}

	public void setClientKey(String clientKey) {
		this.clientKey = clientKey;
	}

	public String getClientSecret() {
		return clientSecret;
	}

	public void setClientSecret(String clientSecret) {
		this.clientSecret = clientSecret;
	}

	public String getScope() {
		return scope;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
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
}
