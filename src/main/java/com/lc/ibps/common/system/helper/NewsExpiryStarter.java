/*
 * Spring bean whose constructor starts expired-news handling once, when the container creates it.
 */
package com.lc.ibps.common.system.helper;

import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * 启动时开启公告自动过期的定时任务。
 */
@Component
public class NewsExpiryStarter {

	public NewsExpiryStarter(Environment env) {
		NewsHelper.handleExpiredNews(env);
	}
}
