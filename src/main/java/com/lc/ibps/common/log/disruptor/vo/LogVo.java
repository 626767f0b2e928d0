/*
 * Mutable carrier for one log entry on its way through the log queue, holding a data-log model or
 * a system log row, along with the request handler, the exception and the sender's token.
 */
package com.lc.ibps.common.log.disruptor.vo;

import com.lc.ibps.base.framework.data.logger.event.DataLogModel;
import com.lc.ibps.common.log.persistence.entity.LogPo;

/**
 * 送入日志队列的一条日志：数据日志或系统日志（及请求的处理器、异常），带发出者的访问令牌。
 */
public class LogVo {

	/**
	 * Nothing here enforces that only one of dataLogModel and logPo is set.
	 */
	private DataLogModel dataLogModel;
	private LogPo logPo;
	/**
	 * Typed as Object, so any handler can be carried; this bean never inspects it.
	 */
	private Object handler;
	private Exception ex;
	private String token;

	public DataLogModel getDataLogModel() {
		return dataLogModel;
	}

	public void setDataLogModel(DataLogModel dataLogModel) {
		this.dataLogModel = dataLogModel;
	}

	public LogPo getLogPo() {
		return logPo;
	}

	public void setLogPo(LogPo logPo) {
		this.logPo = logPo;
	}

	public Object getHandler() {
		return handler;
	}

	public void setHandler(Object handler) {
		this.handler = handler;
	}

	public Exception getEx() {
		return ex;
	}

	public void setEx(Exception ex) {
		this.ex = ex;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
