/*
 * Schedules a recurring job that marks expired news by calling updateStatus on the News bean.
 * handleExpiredNews reads two environment properties, wraps the work in a Function and hands it to
 * ScheduledUtil on a single thread. Each run first checks a unique validator for a fixed key and
 * skips the update when that check reports an error. Each run releases the validator in a finally
 * block, whatever the outcome.
 */
package com.lc.ibps.common.system.helper;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.EnvUtil;
import com.lc.ibps.base.framework.validation.handler.HandlerValidationErrors;
import com.lc.ibps.base.framework.validation.handler.HandlerValidationUtil;
import com.lc.ibps.base.framework.validation.handler.IHandlerValidator;
import com.lc.ibps.base.framework.validation.handler.impl.UniqueHandlerValidation;
import com.lc.ibps.cloud.utils.ScheduledUtil;
import com.lc.ibps.common.system.domain.News;

import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.env.Environment;

public class NewsHelper {
	private static final Logger LOG = LoggerFactory.getLogger(NewsHelper.class);

	public static void handleExpiredNews(final Environment env) {
		// Defaults to true, so the job is scheduled unless the property is set to false.
		boolean isOpen = (boolean) EnvUtil.getProperty(env, "auto.expire.news.open", Boolean.class, true);
		if (isOpen) {
			// Defaults to 1 and is passed to ScheduledUtil together with TimeUnit.MINUTES.
			long period = (long) EnvUtil.getProperty(env, "auto.expire.news.interval", Long.class, 1L);

			Function<Void, Void> execution = new Function<Void, Void>() {
				@Override
				public Void apply(Void t) {
					// Declared outside the try so the finally block can pass it to
					// processAfterInvoke; it is still null there if creation throws.
					IHandlerValidator<UniqueHandlerValidation> uniqueHandlerValidator = null;
					try {
						// 唯一性校验，已被其他实例执行时本次直接跳过
						String key = "platform.auto.expire.news";
						uniqueHandlerValidator = HandlerValidationUtil.createUniqueHandlerValidator(key, "expire", null, null);
						HandlerValidationErrors errors = uniqueHandlerValidator.validate(new String[] { key });
						if (null != errors && errors.hasError()) {
							return null;
						}

						News news = AppUtil.getBean(News.class);
						news.updateStatus();
					} catch (Exception e) {
						// Failures are only logged and apply returns null, so no exception
						// propagates out of a run.
						LOG.warn(e.getMessage(), e);
						return null;
					} finally {
						HandlerValidationUtil.processAfterInvoke(uniqueHandlerValidator);
					}

					return null;
				}
			};

			ScheduledUtil.createAndRunningScheduledThreadPoolExecutor(1, "auto-expire-news", 1L, period, TimeUnit.MINUTES, execution);
		}
	}
}
