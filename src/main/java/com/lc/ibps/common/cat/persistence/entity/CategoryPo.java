/*
 * Holds one category row, with a flag that starts at 0 and equals FLAG_Y for a built-in category.
 */
package com.lc.ibps.common.cat.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 分类：以分类 key 归属其下的类型。
 */
public class CategoryPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	/** 系统内置，不可删除 */
	public static final short FLAG_Y = 1;

	/**
	 * TypePo rows point to a category through their own categoryKey, so this key, not the id,
	 * links types to a category.
	 */
	protected String categoryKey;
	protected String name;
	/**
	 * New objects are not built-in until the flag is set to FLAG_Y.
	 */
	protected Short flag = 0;
	protected Integer sn;
	protected String type;

	public String getCategoryKey() {
		return categoryKey;
	}

	public void setCategoryKey(String categoryKey) {
		this.categoryKey = categoryKey;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Short getFlag() {
		return flag;
	}

	public void setFlag(Short flag) {
		this.flag = flag;
	}

	public Integer getSn() {
		return sn;
	}

	public void setSn(Integer sn) {
		this.sn = sn;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
