/*
 * Holds one node of the type tree. parentId links a node to its parent and categoryKey links it to
 * a CategoryPo by key, while path and depth record where the node sits.
 */
package com.lc.ibps.common.cat.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 类型：path 为上级路径接本类型 id，isLeaf 为 Y/N。
 */
public class TypePo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String name;
	/**
	 * TypeDictXml and DictionaryPo carry this same key under the name typeKey.
	 */
	protected String typeKey;
	protected String struType;
	protected String parentId;
	protected String categoryKey;
	protected String ownerId;
	protected Integer depth;
	/**
	 * Built from the parent's path plus this id, so moving a node means rebuilding the paths of
	 * all its descendants.
	 */
	protected String path;
	/**
	 * A string, not a boolean, so compare it against Y or N with string equality.
	 */
	protected String isLeaf;
	protected Integer sn;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTypeKey() {
		return typeKey;
	}

	public void setTypeKey(String typeKey) {
		this.typeKey = typeKey;
	}

	public String getStruType() {
		return struType;
	}

	public void setStruType(String struType) {
		this.struType = struType;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getCategoryKey() {
		return categoryKey;
	}

	public void setCategoryKey(String categoryKey) {
		this.categoryKey = categoryKey;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public Integer getDepth() {
		return depth;
	}

	public void setDepth(Integer depth) {
		this.depth = depth;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getIsLeaf() {
		return isLeaf;
	}

	public void setIsLeaf(String isLeaf) {
		this.isLeaf = isLeaf;
	}

	public Integer getSn() {
		return sn;
	}

	public void setSn(Integer sn) {
		this.sn = sn;
	}
}
