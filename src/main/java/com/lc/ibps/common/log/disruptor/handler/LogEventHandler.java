/*
 * Adapts LogHandler to the Disruptor's EventHandler callback, so the single consumer thread stores
 * each event in sequence order.
 */
package com.lc.ibps.common.log.disruptor.handler;

import com.lc.ibps.auth.repository.AuthAppApiRepository;
import com.lc.ibps.common.log.disruptor.event.LogEvent;
import com.lc.ibps.common.log.domain.DataLog;
import com.lc.ibps.common.log.domain.Log;
import com.lc.ibps.common.log.repository.DataLogRepository;
import com.lc.ibps.common.log.repository.LogModuleRepository;
import com.lc.ibps.common.log.repository.LogRepository;
import com.lmax.disruptor.EventHandler;

public class LogEventHandler extends LogHandler implements EventHandler<LogEvent> {
	public LogEventHandler(AuthAppApiRepository authAppApiRepository, LogRepository logRepository, Log log, DataLogRepository dataLogRepository, DataLog dataLog, LogModuleRepository logModuleRepository) {
		super(authAppApiRepository, logRepository, log, dataLogRepository, dataLog, logModuleRepository);
	}

	/**
	 * sequence and endOfBatch are not used. execute catches its own failures and empties the slot
	 * before it returns.
	 */
	@Override
	public void onEvent(LogEvent event, long sequence, boolean endOfBatch) throws Exception {
		execute(event);
	}
}
