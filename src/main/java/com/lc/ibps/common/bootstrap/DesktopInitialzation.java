/*
 * Seeds the default desktop columns at startup, but only when tenancy is off, the
 * initialzation.desktop property is true and the column table is empty. Any failure during seeding
 * is logged, and startup carries on.
 */
package com.lc.ibps.common.bootstrap;

import com.lc.ibps.base.core.bootstrap.AbstractInitializable;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.db.tenant.utils.TenantUtil;
import com.lc.ibps.common.desktop.domain.DesktopColumn;
import com.lc.ibps.common.desktop.repository.DesktopColumnRepository;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.DependsOn;
import org.springframework.stereotype.Component;

@Component("desktopInitialzation")
@DependsOn({"appUtil"})
public class DesktopInitialzation extends AbstractInitializable  {
	private final static Logger logger = LoggerFactory.getLogger(DesktopInitialzation.class);
	
	public DesktopInitialzation() {
		if(logger.isDebugEnabled()){
			logger.debug(this.getClass().getSimpleName()+" init...");
		}
	}
	
	/**
	 * 表示优先级。
	 * @return int
	 */
	public int getOrder(){
		return 10;
	}
	/**
	 * 表示本类型标识。
	 * @return String
	 */
	public String getType(){
		return "desktop";
	}
	
	@Override
	public void initialize() {
		// With tenancy enabled this initializer does nothing at all.
		if(!TenantUtil.isTenantEnabled()){
			execute();
		}
	}
	
	/**
	 * 初始化桌面信息
	 */
	private void execute() {
		try {
			String enable = AppUtil.getProperty("initialzation.desktop", "true");
			// The property defaults to true when unset, but any other text, including TRUE, turns
			// seeding off.
			if(!"true".equals(enable)){
				return;
			}
			DesktopColumnRepository desktopColumnRepository = AppUtil.getBean(DesktopColumnRepository.class);
			Integer count = desktopColumnRepository.getCounts();
			// A null count is treated like zero, so seeding still goes ahead; any positive count
			// skips it, so existing columns are never overwritten.
			if(BeanUtils.isNotEmpty(count) && count >0) {// 有数据
				return;
			}
			
			if(logger.isInfoEnabled()) logger.info("开始初始化桌面信息------------------>");
			DesktopColumn deskCol = AppUtil.getBean(DesktopColumn.class);
			deskCol.initDesktopColumn(false);
			if(logger.isInfoEnabled()) logger.info("结束始初始化桌面信息<---------------------");
		} catch (Exception e) {
			logger.error("初始化桌面信息失败，详细请查看:", e);
		}
	} 
}
