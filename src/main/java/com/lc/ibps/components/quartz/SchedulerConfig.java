/*
 * Defines a Spring bean for one in-memory Quartz scheduler, which is started before it is handed
 * out and shut down when the context closes.
 */
package com.lc.ibps.components.quartz;

import java.util.Properties;

import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.impl.StdSchedulerFactory;
import org.quartz.simpl.RAMJobStore;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Quartz 调度器（内存存储），每次作业运行经 ISchedulerLogPersistence 记日志。
 */
@Configuration
public class SchedulerConfig {

	/**
	 * ObjectProvider lets the context start without any ISchedulerLogPersistence bean.
	 */
	@Bean(destroyMethod = "shutdown")
	public Scheduler scheduler(@Value("${quartz.threadCount:5}") String threadCount,
			ObjectProvider<ISchedulerLogPersistence> logPersistence) throws SchedulerException {
		Properties props = new Properties();
		// Quartz 按名称在进程内登记调度器：同一进程中的多个容器共用这一个
		props.put(StdSchedulerFactory.PROP_SCHED_INSTANCE_NAME, "ibpsScheduler");
		// Jobs and triggers live only in memory and are lost on restart.
		props.put(StdSchedulerFactory.PROP_JOB_STORE_CLASS, RAMJobStore.class.getName());
		// The pool size comes from quartz.threadCount, or five when it is unset.
		props.put("org.quartz.threadPool.threadCount", threadCount);
		Scheduler scheduler = new StdSchedulerFactory(props).getScheduler();
		// The listener is registered before start, so the first run is already logged.
		scheduler.getListenerManager().addJobListener(new SchedulerLogListener(logPersistence));
		scheduler.start();
		return scheduler;
	}
}
