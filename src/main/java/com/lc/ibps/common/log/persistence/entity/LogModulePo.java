/*
 * Plain bean for one log module, whose alias is looked up once for each segment of a log module
 * key, with no behaviour beyond getters and setters.
 */
package com.lc.ibps.common.log.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 日志模块：名称、唯一的标识（日志模块键的一段）及是否启用（Y/N）。
 */
public class LogModulePo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String name;
	protected String alias;
	/**
	 * LogUtils treats only the exact string "Y" as enabled; null, "y" or any other value leaves
	 * the module's name out.
	 */
	protected String enabled;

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

	public String getEnabled() {
		return enabled;
	}

	public void setEnabled(String enabled) {
		this.enabled = enabled;
	}
}
