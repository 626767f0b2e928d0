/*
 * Base persistence object holding an id and creator and updater audit fields. It must stay
 * serializable, because the repository copies it through Java serialization before handing it out.
 * Its toString renders the whole object as JSON.
 */
package com.lc.ibps.base.framework.persistence.entity;

import java.io.Serializable;
import java.util.Date;

import com.lc.ibps.base.core.util.JacksonUtil;

/**
 * 持久化对象的基类：主键、创建人与时间、更新人与时间；toString 为 JSON。
 */
public abstract class AbstractPo<PK extends Serializable> implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * The domain fills this id with a generated value when it is empty at create.
	 */
	protected PK id;
	protected String createBy;
	protected Date createTime;
	protected String updateBy;
	protected Date updateTime;

	public PK getId() {
		return id;
	}

	public void setId(PK id) {
		this.id = id;
	}

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getUpdateBy() {
		return updateBy;
	}

	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public String toJsonString() {
		return JacksonUtil.toJsonString(this);
	}

	@Override
	public String toString() {
		// Every string conversion, including in log messages, serializes all bean properties to
		// JSON.
		return toJsonString();
	}
}
