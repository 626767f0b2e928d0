/*
 * Carries one data-change log entry: the module key, the request URI, the business type and the
 * changed persistence objects. All four are plain properties with no checks.
 */
package com.lc.ibps.base.framework.data.logger.event;

import java.io.Serializable;
import java.util.List;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 一次数据改动的日志：模块键（如 db-dicType-update）、请求地址、业务类型及改动的数据（每条一行数据日志）。
 */
public class DataLogModel implements Serializable {
	private static final long serialVersionUID = 1L;

	private String module;
	private String requestUri;
	private String type;
	/**
	 * The list may hold any persistence object subtype. The setter keeps the caller's own list as
	 * is.
	 */
	private List<? extends AbstractPo<?>> datas;

	public String getModule() {
		return module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public String getRequestUri() {
		return requestUri;
	}

	public void setRequestUri(String requestUri) {
		this.requestUri = requestUri;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<? extends AbstractPo<?>> getDatas() {
		return datas;
	}

	public void setDatas(List<? extends AbstractPo<?>> datas) {
		this.datas = datas;
	}
}
