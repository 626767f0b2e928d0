/*
 * Persistent message template that adds only a name and a key to the fields it inherits from
 * AbstractPo.
 */
package com.lc.ibps.common.msg.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 消息模板。
 */
public class MessageTemplatePo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String name;
	protected String key;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
