/*
 * Extends an area row with the tree fields level, leaf and parentName. Unlike in DictionaryVo,
 * level starts at 0 and leaf at false, so builders must set both.
 */
package com.lc.ibps.common.cat.persistence.model;

import com.lc.ibps.common.cat.persistence.entity.AreaPo;

/**
 * 区域的树节点。
 */
public class AreaVo extends AreaPo {
	private static final long serialVersionUID = 1L;

	protected int level;
	protected boolean leaf;
	protected String parentName;

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public boolean isLeaf() {
		return leaf;
	}

	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}

	public String getParentName() {
		return parentName;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}
}
