package com.lc.ibps.common.log.disruptor.translator;

import com.lc.ibps.common.log.disruptor.event.LogEvent;
import com.lc.ibps.common.log.disruptor.vo.LogVo;
import com.lmax.disruptor.EventTranslatorOneArg;

/**
 * Copies the fields of a LogVo onto a reused ring-buffer event, so every field must be set
 * each time or stale values from an earlier publish remain.
 */
public class LogEventTranslator implements EventTranslatorOneArg<LogEvent, LogVo> {

    @Override
    public void translateTo(LogEvent event, long sequence, LogVo vo) {
        event.setDataLogModel(vo.getDataLogModel());
        event.setLogPo(vo.getLogPo());
        event.setHandler(vo.getHandler());
        event.setEx(vo.getEx());
        event.setToken(vo.getToken());
    }

}
