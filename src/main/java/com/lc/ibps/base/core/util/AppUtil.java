/*
 * Spring hands its context to this bean, which keeps it in a static field so static calls anywhere
 * can fetch beans and properties; every method but the setter needs that to have happened first or
 * it throws NullPointerException.
 */
package com.lc.ibps.base.core.util;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * 取 Spring 容器中的 bean 与配置。
 */
@Component("appUtil")
public class AppUtil implements ApplicationContextAware {

	private static ApplicationContext context;

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		context = applicationContext;
	}

	public static ApplicationContext getApplicationContext() {
		return context;
	}

	/**
	 * 按名称取 bean，没有时返回 null。
	 */
	@SuppressWarnings("unchecked")
	public static <T> T getBean(String beanId) {
		// containsBean makes a missing name return null instead of throwing; the unchecked cast
		// means a wrong type fails at the caller's assignment.
		return context.containsBean(beanId) ? (T) context.getBean(beanId) : null;
	}

	public static <T> T getBean(Class<T> cls) {
		// No such guard here: the context throws when no single bean of the type exists.
		return context.getBean(cls);
	}

	private static Environment env() {
		return context.getEnvironment();
	}

	public static String getProperty(String key) {
		return env().getProperty(key);
	}

	public static String getProperty(String key, String defaultValue) {
		return env().getProperty(key, defaultValue);
	}

	public static <T> T getProperty(String key, Class<T> targetType, T defaultValue) {
		return env().getProperty(key, targetType, defaultValue);
	}

	public static String getApplicationName() {
		// Falls back to "ibps" when spring.application.name is unset.
		return getProperty("spring.application.name", "ibps");
	}

	/**
	 * 应用标识，作缓存键的前缀。
	 */
	public static String getAppid() {
		return getApplicationName();
	}

	/**
	 * 平台（非租户）的租户 id。
	 */
	public static String getSysTenantId() {
		return "-999";
	}
}
