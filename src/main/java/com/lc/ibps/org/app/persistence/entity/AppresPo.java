/*
 * Application resource entity with every field inherited from ResourcesPo, plus a JSON factory.
 */
package com.lc.ibps.org.app.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;

/**
 * 应用资源：字段同资源，另存一表。
 */
public class AppresPo extends ResourcesPo {
	private static final long serialVersionUID = 1L;

	/**
	 * Builds an instance from a JSON string via Jackson.
	 */
	public static AppresPo fromJsonString(String data) {
		return JacksonUtil.getDTO(data, AppresPo.class);
	}
}
