/*
 * Starts a repeating task on its own daemon thread pool and returns the pool so the caller can
 * shut it down.
 */
package com.lc.ibps.cloud.utils;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

/**
 * 定时任务线程池。
 */
public class ScheduledUtil {

	private ScheduledUtil() {}

	/**
	 * 建线程名以 name 开头的守护线程池，按固定间隔反复执行 execution。
	 */
	public static ScheduledExecutorService createAndRunningScheduledThreadPoolExecutor(int corePoolSize, String name,
			long initialDelay, long period, TimeUnit unit, Function<Void, Void> execution) {
		AtomicInteger count = new AtomicInteger();
		ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(corePoolSize, r -> {
			// Threads are numbered per pool from 1, so name sync gives sync-1, sync-2. Daemon
			// threads do not keep the JVM running.
			Thread thread = new Thread(r, name + "-" + count.incrementAndGet());
			thread.setDaemon(true);
			return thread;
		});
		// If a run throws, the executor cancels all later runs. A run that takes longer than the
		// period delays the next run instead of overlapping it.
		executor.scheduleAtFixedRate(() -> execution.apply(null), initialDelay, period, unit);
		return executor;
	}
}
