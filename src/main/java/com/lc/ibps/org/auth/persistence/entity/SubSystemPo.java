/*
 * Plain data carrier for a subsystem with its name, alias, parent link, path and creator, plus a
 * factory that builds an instance from JSON.
 */
package com.lc.ibps.org.auth.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 子系统：path 为各层 id 以点连接。
 */
public class SubSystemPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String name;
	protected String alias;
	protected String parentId;
	/**
	 * Example: a child with id C under a parent whose path is R.P carries R.P.C; nothing in this
	 * class computes it.
	 */
	protected String path;
	protected String creatorId;

	/**
	 * Builds a new instance from JSON through JacksonUtil.getDTO; no field is validated here.
	 */
	public static SubSystemPo fromJsonString(String data) {
		return JacksonUtil.getDTO(data, SubSystemPo.class);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getCreatorId() {
		return creatorId;
	}

	public void setCreatorId(String creatorId) {
		this.creatorId = creatorId;
	}
}
