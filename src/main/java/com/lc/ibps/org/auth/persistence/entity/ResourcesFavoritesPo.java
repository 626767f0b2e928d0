/*
 * Plain data carrier for one favorite entry, holding the resource id and a boxed order number that
 * may be null.
 */
package com.lc.ibps.org.auth.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 资源收藏：收藏人（createBy）收藏的资源与排序号。
 */
public class ResourcesFavoritesPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String resId;
	protected Integer sn;

	public String getResId() {
		return resId;
	}

	public void setResId(String resId) {
		this.resId = resId;
	}

	public Integer getSn() {
		return sn;
	}

	public void setSn(Integer sn) {
		this.sn = sn;
	}
}
