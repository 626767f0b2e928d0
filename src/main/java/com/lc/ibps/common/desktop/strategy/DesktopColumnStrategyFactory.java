/*
 * Finds a desktop column strategy bean by a name built from the data mode key: a key of query
 * yields desktopColumnQueryStrategy, the name the query strategy registers under. The result is
 * cast to DesktopColumnStrategy.
 */
package com.lc.ibps.common.desktop.strategy;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.common.desktop.constant.DataMode;

/**
 * <pre>
 * 描述：桌面表单控件实现策略工厂
 * </pre>
 */
public class DesktopColumnStrategyFactory {
	
	/**
	 * 根据dataMode获取对应的桌面表单控件实现策略
	 *
	 * @param dataMode 数据获取模式
	 * @return 对应dataMode的桌面表单控件实现策略
	 */
	public static DesktopColumnStrategy get(DataMode dataMode) {
		return (DesktopColumnStrategy)AppUtil.getBean(StringUtil.build("desktopColumn", StringUtil.upperFirst(dataMode.getKey()), "Strategy"));
	}
}
