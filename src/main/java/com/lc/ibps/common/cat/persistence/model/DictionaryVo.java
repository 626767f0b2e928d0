/*
 * Turns a dictionary item into a tree node with struType, level, leaf and parentName.
 */
package com.lc.ibps.common.cat.persistence.model;

import com.lc.ibps.common.cat.persistence.entity.DictionaryPo;

/**
 * 字典树节点：level 为 -1 时尚未算出，未见下级前为叶子。
 */
public class DictionaryVo extends DictionaryPo {
	private static final long serialVersionUID = 1L;

	protected String struType;
	/**
	 * A tree builder has to overwrite -1 with the computed level, so code that reads level must
	 * treat -1 as not yet known.
	 */
	protected int level = -1;
	/**
	 * Starts true, so a builder clears it when it finds a child of this node.
	 */
	protected boolean leaf = true;
	protected String parentName;

	public String getStruType() {
		return struType;
	}

	public void setStruType(String struType) {
		this.struType = struType;
	}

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
