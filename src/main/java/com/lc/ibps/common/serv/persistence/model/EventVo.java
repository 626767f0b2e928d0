/*
 * Plain bean for one add request: a single source service and a type shared by all the listed
 * service ids; the array is null until set.
 */
package com.lc.ibps.common.serv.persistence.model;

/**
 * 为源服务添加事件服务的请求。
 */
public class EventVo {

	protected String type;
	protected String sourceId;
	protected String[] serviceIds;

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

	public String[] getServiceIds() {
		return serviceIds;
	}

	public void setServiceIds(String[] serviceIds) {
		this.serviceIds = serviceIds;
	}
}
