/*
 * Buffers log records in an LMAX Disruptor ring and hands them to one consumer thread that stores
 * them, so code that publishes a log does not wait for the write. publishEvent starts the
 * disruptor on first use, then copies the LogVo into a preallocated ring slot through
 * LogEventTranslator. The consumer thread passes each slot to LogEventHandler, which saves either
 * a data log or a system log. Called with no arguments, start reads the buffer size, thread count
 * and wait strategy from application properties. The disruptor reference is the only mutable state
 * shared between callers, and destroy shuts it down when the Spring context closes.
 */
package com.lc.ibps.common.log.disruptor.engine;

import com.lc.ibps.auth.repository.AuthAppApiRepository;
import com.lc.ibps.base.core.helper.DisruptorHelper;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.common.log.disruptor.event.LogEvent;
import com.lc.ibps.common.log.disruptor.factory.LogEventFactory;
import com.lc.ibps.common.log.disruptor.handler.LogEventHandler;
import com.lc.ibps.common.log.disruptor.handler.LogWorkHandler;
import com.lc.ibps.common.log.disruptor.translator.LogEventTranslator;
import com.lc.ibps.common.log.disruptor.vo.LogVo;
import com.lc.ibps.common.log.domain.DataLog;
import com.lc.ibps.common.log.domain.Log;
import com.lc.ibps.common.log.repository.DataLogRepository;
import com.lc.ibps.common.log.repository.LogModuleRepository;
import com.lc.ibps.common.log.repository.LogRepository;
import com.lmax.disruptor.IgnoreExceptionHandler;
import com.lmax.disruptor.RingBuffer;
import com.lmax.disruptor.WaitStrategy;
import com.lmax.disruptor.dsl.Disruptor;
import com.lmax.disruptor.dsl.ProducerType;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import javax.annotation.Resource;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * 日志引擎
 * 
 */
@Component
public class LogEngine implements DisposableBean {
	@Resource
	@Lazy
	private AuthAppApiRepository authAppApiRepository;
	@Resource
	@Lazy
	private LogRepository logRepository;
	@Resource
	@Lazy
	private Log log;
	@Resource
	@Lazy
	private DataLogRepository dataLogRepository;
	@Resource
	@Lazy
	private DataLog dataLog;
	@Resource
	@Lazy
	private LogModuleRepository logModuleRepository;
	/**
	 * Stays null until the first start. It is volatile so that the unlocked null check in
	 * publishEvent sees a reference written by another thread.
	 */
	private volatile Disruptor<LogEvent> disruptor;
	
	public void start() {
		start(false);
	}
	
	public void start(boolean queueEnabled) {
		// Values are parsed as numbers, so a non-numeric property throws NumberFormatException
		// here. The Disruptor constructor requires bufferSize to be a power of two, which the
		// default 1024 is.
		int bufferSize = Integer.valueOf(AppUtil.getProperty("disruptor.bufferSize", "1024"));
    	int threadSize = Integer.valueOf(AppUtil.getProperty("disruptor.threadSize", "1024"));
    	String waitStrategyStr = AppUtil.getProperty("disruptor.waitStrategy.strategy", "blocking");
    	// The timeout is read as seconds, so the default "3" gives the wait strategy a
    	// three-second timeout. DisruptorHelper picks the strategy by name, and the default name
    	// is "blocking".
    	long waitStrategyTimeout =  Long.valueOf(AppUtil.getProperty("disruptor.waitStrategy.timeout", "3"));
    	TimeUnit waitStrategyTimeUnit = TimeUnit.SECONDS;
    	WaitStrategy waitStrategy = DisruptorHelper.createWaitStrategy(waitStrategyStr, waitStrategyTimeout, waitStrategyTimeUnit);
		start(queueEnabled, bufferSize, threadSize, waitStrategy);
	}
	
	public void start(boolean queueEnabled, int bufferSize, int threadSize, WaitStrategy waitStrategy) {
		// The factory preallocates one LogEvent per slot. MULTI is used because publishEvent can
		// be called from many threads at once. Consumer threads are named disruptor-thread-1,
		// disruptor-thread-2 and so on.
		disruptor = new Disruptor<LogEvent>(new LogEventFactory(), bufferSize, new ThreadFactory() {
            private final AtomicInteger index = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable r) {
                return new Thread(null, r, StringUtil.build(new Object[]{"disruptor-thread-", index.getAndIncrement()}));
            }
        }, ProducerType.MULTI, waitStrategy);
		// 设置事件业务处理器---消费者
		disruptor.handleEventsWith(getDefaultConsumers(threadSize));
		// 设置异常处理器
		disruptor.setDefaultExceptionHandler(new IgnoreExceptionHandler());
		// start must follow handler registration, because this call launches the consumer threads.
		disruptor.start();
	}
	/**
	 * Builds threadSize work handlers that all share one executor, and each handler passes a copy
	 * of its event to that pool.
	 */
	private LogWorkHandler[] getWorkConsumers(int threadSize) {
		Executor executor = getExecutor(threadSize);
		LogWorkHandler[] consumers = new LogWorkHandler[threadSize];
		for (int i = 0; i < threadSize; i++) {
			consumers[i] = new LogWorkHandler(executor, authAppApiRepository, logRepository, log, dataLogRepository, dataLog, logModuleRepository);// 注入多个线程对象，多个线程同时消费缓冲区数据
		}
		return consumers;
	}
	
	/**
	 * Always builds exactly one LogEventHandler; the threadSize argument has no effect on the
	 * count.
	 */
	private LogEventHandler[] getDefaultConsumers(int threadSize) {
		LogEventHandler[] consumers = new LogEventHandler[1];
		for (int i = 0; i < 1; i++) {
			consumers[i] = new LogEventHandler(authAppApiRepository, logRepository, log, dataLogRepository, dataLog, logModuleRepository);
		}
		return consumers;
	}
	
	/**
	 * The pool has a fixed size of threadSize, and its queue is an unbounded LinkedBlockingQueue.
	 * AbortPolicy therefore rejects tasks only after the executor has been shut down.
	 */
	private Executor getExecutor(int threadSize) {
		return new ThreadPoolExecutor(threadSize, threadSize, 
				0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), 
				new ThreadFactory() {
                    private final AtomicLong threadNumber = new AtomicLong(1L);

                    public Thread newThread(Runnable runnable) {
                    	// Threads are named log-1, log-2 and so on. They are daemon threads at
                    	// normal priority, so they do not keep the JVM alive.
                    	ThreadGroup threadGroup = new ThreadGroup("log");
                    	
                        Thread thread = new Thread(threadGroup, runnable, 
                        		StringUtil.build(new Object[]{
                        				threadGroup.getName(),
                        				"-", threadNumber.getAndIncrement()}));
                        thread.setDaemon(true);
                        if (thread.getPriority() != Thread.NORM_PRIORITY) {
                            thread.setPriority(Thread.NORM_PRIORITY);
                        }
                        return thread;
                    }
                },  new ThreadPoolExecutor.AbortPolicy());
	}
	
	/**
	 * Lazy start uses property defaults and queueEnabled false; only the first of several threads
	 * arriving here together starts the disruptor.
	 */
	public void publishEvent(LogVo vo){
		if(null == disruptor) {
			synchronized (this) {
				if(null == disruptor) {
					start();// 以默认参数启动
				}
			}
		}
		// Claims the next sequence, which blocks while every slot still holds an event the
		// consumer has not processed, then fills the slot and publishes it.
		RingBuffer<LogEvent> ringBuffer = disruptor.getRingBuffer();
		ringBuffer.publishEvent(new LogEventTranslator(), vo);
	}
	
	@Override
	public void destroy() throws Exception {
		// The disruptor is only created on first use.
		if (null != disruptor) {
			// shutdown waits until all published events have been processed before it stops the
			// consumer thread.
			disruptor.shutdown();
		}
	}
}
