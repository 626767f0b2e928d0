/*
 * Persistent app record holding a key, a name and a description, which can be built from JSON.
 */
package com.lc.ibps.auth.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 应用。
 */
public class AuthAppPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	/**
	 * App key, the lookup key of AuthAppQueryDao.getByAppKey and of the delete-by-key methods of
	 * the app DAO and the app API DAO.
	 */
	protected String appKey;
	protected String appName;
	protected String appDesc;

	/**
	 * Parses one JSON object into an app through JacksonUtil.
	 */
	public static AuthAppPo fromJsonString(String json) {
		return JacksonUtil.getDTO(json, AuthAppPo.class);
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAppDesc() {
		return appDesc;
	}

	public void setAppDesc(String appDesc) {
		this.appDesc = appDesc;
	}
}
