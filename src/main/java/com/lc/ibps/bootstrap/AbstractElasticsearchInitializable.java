/*
 * Base for startup tasks that build Elasticsearch indexes. execute uses a unique-handler validator
 * keyed by index type and application name to check whether another caller is already running.
 * While that check reports an error, it polls every five seconds and gives up after 30 minutes.
 * When tenancy is enabled, it then forces each tenant's context in turn and calls the subclass's
 * createIndex. The validator is passed to processAfterInvoke on every exit path.
 */
package com.lc.ibps.bootstrap;

import cn.hutool.core.date.DateUnit;
import cn.hutool.core.date.DateUtil;

import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.LogUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.bootstrap.AbstractDatabaseInitializable;
import com.lc.ibps.base.db.tenant.utils.TenantQueryUtil;
import com.lc.ibps.base.db.tenant.utils.TenantUtil;
import com.lc.ibps.base.framework.model.OperatorParamter;
import com.lc.ibps.base.framework.validation.handler.HandlerValidationErrors;
import com.lc.ibps.base.framework.validation.handler.HandlerValidationUtil;
import com.lc.ibps.base.framework.validation.handler.IHandlerValidator;
import com.lc.ibps.base.framework.validation.handler.impl.UniqueHandlerValidation;
import com.lc.ibps.base.saas.context.TenantContext;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <pre>
 * 描述：应用启动抽象类 - 主要为创建es索引信息
 * </pre>
 */
public abstract class AbstractElasticsearchInitializable extends AbstractDatabaseInitializable  {
	
	private final static Logger LOGGER = LoggerFactory.getLogger(AbstractElasticsearchInitializable.class);	
	
	@Override
	public long getDelay() {
		return -1L;
	}	
	
	/**
	 * 执行
	 */
	@Override
	protected void execute() {
		IHandlerValidator<UniqueHandlerValidation> uniqueHandlerValidator = null;
		try {
			//设置初始化变量
			String key = StringUtil.build("elasticsearch.auto.create.index.", this.getType(), ".", AppUtil.getProperty("spring.application.name"));
			uniqueHandlerValidator = HandlerValidationUtil.createUniqueHandlerValidator(key, "create.index", null, null);
			HandlerValidationErrors errors = uniqueHandlerValidator.validate(new String[]{key});
			if(null != errors && errors.hasError()) {//已有线程在执行，等待其结束，超过30分钟则退出
				
				Date currentDate = new Date();
				while (null != errors && errors.hasError()) {
					Date currentDate0 = new Date();
					// The elapsed time is counted from the first failed check in whole minutes.
					// Once it reaches 30, the method returns quietly without creating any index.
					long between = DateUtil.between(currentDate, currentDate0, DateUnit.MINUTE);
					if(between >= 30) return;
					Thread.sleep(5000);
					errors = uniqueHandlerValidator.validate(new String[]{key});
				}
			}
			// Without tenancy nothing here creates an index; the subclasses' initialize methods
			// call createIndex directly before execute.
			if(TenantUtil.isTenantEnabled()) {//若开启了租户支持则换机构创建对应的es索引 
				OperatorParamter[] tenantIds = this.loadTenantIds();
				for (OperatorParamter tenantId : tenantIds) {
					// Each tenant gets its own try, so a failure is logged and the loop moves on
					// to the next tenant. The finally block clears the forced tenant so later
					// iterations do not run under it.
					try {
						TenantContext.forceTenantObject(TenantQueryUtil.get(tenantId.getValue()));
						this.createIndex();
					} catch (Exception ignore) {
						LogUtil.error(LOGGER, ignore, "Create index failed");
					} finally {
						TenantContext.clearForceTenantObject();
					}
				}
			}
		} catch (Exception e) {
			// Any other failure, including an interrupted sleep, is wrapped in BaseException.
			throw new BaseException(e);
		} finally {
			// Runs even when the method returns early or throws, and receives null if creating the
			// validator failed.
			HandlerValidationUtil.processAfterInvoke(uniqueHandlerValidator);
		}
	}
	
	/**
	 * 委托子类实现
	 */
	protected abstract void createIndex();
}
