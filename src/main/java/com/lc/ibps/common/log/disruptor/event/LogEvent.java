/*
 * Ring slot type reused for every log; clear drops payload references after handling.
 */
package com.lc.ibps.common.log.disruptor.event;

import com.lc.ibps.common.log.disruptor.vo.LogVo;

/**
 * 日志事件
 *
 */
public class LogEvent extends LogVo {
	public void clear() {
		this.setDataLogModel(null);
		this.setLogPo(null);
		this.setHandler(null);
		this.setEx(null);
	}
}
