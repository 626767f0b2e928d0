/*
 * Runs startup tasks once Spring Boot publishes ApplicationReadyEvent: it collects every
 * AbstractInitializable bean from the context, sorts them by ascending order and calls initialize
 * on each in turn. An exception from one task is caught and logged with its type, so later tasks
 * still run.
 */
package com.lc.ibps.base.core.bootstrap;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.stereotype.Component;

/**
 * 容器就绪后按顺序执行所有初始化项；一项失败只记日志。
 */
@Component
public class InitializableRunner implements ApplicationListener<ApplicationReadyEvent> {
	private static final Logger LOGGER = LoggerFactory.getLogger(InitializableRunner.class);

	@Override
	public void onApplicationEvent(ApplicationReadyEvent event) {
		List<AbstractInitializable> items = new ArrayList<>(
				event.getApplicationContext().getBeansOfType(AbstractInitializable.class).values());
		// List.sort is stable, so tasks with equal order keep the context's bean order.
		items.sort(Comparator.comparingInt(AbstractInitializable::getOrder));
		for (AbstractInitializable item : items) {
			try {
				item.initialize();
				LOGGER.info("Initializer [{}] ran", item.getType());
			} catch (Exception e) {
				LOGGER.error("Initializer [{}] failed", item.getType(), e);
			}
		}
		LOGGER.info("Startup initializers ran: {}", items.size());
	}
}
