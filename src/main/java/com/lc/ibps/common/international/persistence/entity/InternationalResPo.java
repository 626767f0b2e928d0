/*
 * Plain bean for one node in the international resource tree, linked to its parent by id and
 * carrying its path and depth, with no behaviour beyond getters and setters.
 */
package com.lc.ibps.common.international.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 国际化资源：编码按点分层，path 为各层 id 以点连接。
 */
public class InternationalResPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String name;
	protected String code;
	/**
	 * InternationalResQueryDao.findByParentId lists nodes by this value.
	 */
	protected String parentId;
	protected String path;
	/**
	 * A boxed Long, so it stays null until set.
	 */
	protected Long depth;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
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

	public Long getDepth() {
		return depth;
	}

	public void setDepth(Long depth) {
		this.depth = depth;
	}
}
