/*
 * Persistent rights definition: entityType and entityId together identify the entity that grants,
 * type is the kind of grantee, and rightsId is a further identifier. All four are free strings
 * with no checks in this class.
 */
package com.lc.ibps.common.rights.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 权限定义：某实体对某类授权对象的授权。
 */
public class RightsDefPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String entityType;
	protected String entityId;
	protected String type;
	protected String rightsId;

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(String entityType) {
		this.entityType = entityType;
	}

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getRightsId() {
		return rightsId;
	}

	public void setRightsId(String rightsId) {
		this.rightsId = rightsId;
	}
}
