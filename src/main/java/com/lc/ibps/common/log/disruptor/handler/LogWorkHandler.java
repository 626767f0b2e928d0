/*
 * A WorkHandler variant that moves the work off the ring. It copies the slot's fields into a new
 * LogEvent and runs LogHandler.execute on an executor thread, so the ring consumer returns at
 * once. Without an executor it throws BaseException carrying the
 * ERROR_SYSTEM_LOG_EVENT_HANDLER_EXECUTOR_NULL code and text.
 */
package com.lc.ibps.common.log.disruptor.handler;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.auth.repository.AuthAppApiRepository;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.common.log.disruptor.event.LogEvent;
import com.lc.ibps.common.log.disruptor.translator.LogEventTranslator;
import com.lc.ibps.common.log.domain.DataLog;
import com.lc.ibps.common.log.domain.Log;
import com.lc.ibps.common.log.repository.DataLogRepository;
import com.lc.ibps.common.log.repository.LogModuleRepository;
import com.lc.ibps.common.log.repository.LogRepository;
import com.lmax.disruptor.WorkHandler;

import java.util.concurrent.Executor;

public class LogWorkHandler extends LogHandler implements WorkHandler<LogEvent> {
	private Executor executor;

	public LogWorkHandler(Executor executor,AuthAppApiRepository authAppApiRepository, LogRepository logRepository, Log log, DataLogRepository dataLogRepository, DataLog dataLog, LogModuleRepository logModuleRepository) {
		super(authAppApiRepository, logRepository, log, dataLogRepository, dataLog, logModuleRepository);
		this.executor = executor;
	}

	/**
	 * The ring slot is released on return and may be overwritten, so another thread gets a copy of
	 * the event.
	 */
	@Override
	public void onEvent(LogEvent event) throws Exception {
		if (null != executor) {
			LogEvent copy = new LogEvent();
			// The copy is not a ring slot, so 0 stands in as its sequence.
			new LogEventTranslator().translateTo(copy, 0, event);
			executor.execute(new Runnable() {
				@Override
				public void run() {
					// execute clears the copy on the pool thread. The ring slot itself is left as
					// it is until the next publish overwrites it.
					execute(copy);
				}
			});
		} else {
			throw new BaseException(StateEnum.ERROR_SYSTEM_LOG_EVENT_HANDLER_EXECUTOR_NULL.getCode(),
					StateEnum.ERROR_SYSTEM_LOG_EVENT_HANDLER_EXECUTOR_NULL.getText(), new Object[0]);
		}
	}
}
