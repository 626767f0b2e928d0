/*
 * Persistent allowed-IP range: a title plus start and end addresses, all kept as strings with
 * plain accessors.
 */
package com.lc.ibps.common.system.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 允许访问的 IP 段。
 */
public class AcceptIpPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String title;
	protected String startIp;
	protected String endIp;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getStartIp() {
		return startIp;
	}

	public void setStartIp(String startIp) {
		this.startIp = startIp;
	}

	public String getEndIp() {
		return endIp;
	}

	public void setEndIp(String endIp) {
		this.endIp = endIp;
	}
}
