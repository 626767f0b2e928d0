/*
 * Persistent event record with plain getters and setters; it is read and written through EventDao,
 * EventQueryDao and EventRepository.
 */
package com.lc.ibps.common.serv.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 事件：源服务 sourceId 调用时按 sn 顺序执行的服务 serviceId。
 */
public class EventPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String type;
	/**
	 * Id of the service the event hangs on; EventRepository.findBySourceId selects on this.
	 */
	protected String sourceId;
	/**
	 * Id of the service run as the event; EventQueryDao.findByServiceId matches a service on
	 * either this side or the source side.
	 */
	protected String serviceId;
	/**
	 * The flags here are strings rather than booleans, so each one is null until it is set.
	 */
	protected String ignoreException;
	protected String enabled;
	protected String enabledBeforeEvent;
	protected String enabledAfterEvent;
	/**
	 * Boxed, so null until set; EventDao.updateSort rewrites it for a single event id.
	 */
	protected Integer sn;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSourceId() {
		return sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public String getIgnoreException() {
		return ignoreException;
	}

	public void setIgnoreException(String ignoreException) {
		this.ignoreException = ignoreException;
	}

	public String getEnabled() {
		return enabled;
	}

	public void setEnabled(String enabled) {
		this.enabled = enabled;
	}

	public String getEnabledBeforeEvent() {
		return enabledBeforeEvent;
	}

	public void setEnabledBeforeEvent(String enabledBeforeEvent) {
		this.enabledBeforeEvent = enabledBeforeEvent;
	}

	public String getEnabledAfterEvent() {
		return enabledAfterEvent;
	}

	public void setEnabledAfterEvent(String enabledAfterEvent) {
		this.enabledAfterEvent = enabledAfterEvent;
	}

	public Integer getSn() {
		return sn;
	}

	public void setSn(Integer sn) {
		this.sn = sn;
	}
}
