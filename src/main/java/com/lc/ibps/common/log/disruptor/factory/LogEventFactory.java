/*
 * Disruptor event factory that returns a new, empty LogEvent on every call.
 */
package com.lc.ibps.common.log.disruptor.factory;

import com.lc.ibps.common.log.disruptor.event.LogEvent;
import com.lmax.disruptor.EventFactory;

/**
 * 预先填满环形队列的空事件。
 */
public class LogEventFactory implements EventFactory<LogEvent> {

	@Override
	public LogEvent newInstance() {
		return new LogEvent();
	}
}
