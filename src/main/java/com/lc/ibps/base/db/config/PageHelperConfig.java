/*
 * Registers the PageHelper interceptor as a Spring bean, so MyBatis queries started with
 * PageHelper.startPage are paged.
 */
package com.lc.ibps.base.db.config;

import java.util.Properties;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import com.github.pagehelper.PageInterceptor;

/**
 * 分页拦截器：分页查询改写为 LIMIT/OFFSET，另算总数。
 */
@Configuration
public class PageHelperConfig {

	@Bean
	public PageInterceptor pageInterceptor() {
		PageInterceptor interceptor = new PageInterceptor();
		// An empty Properties object leaves every interceptor option at its library default.
		interceptor.setProperties(new Properties());
		return interceptor;
	}
}
