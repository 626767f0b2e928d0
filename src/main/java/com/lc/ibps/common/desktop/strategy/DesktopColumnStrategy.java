/*
 * Fetches a column's data from the column's settings and the given parameters; implementations may
 * throw any exception.
 */
package com.lc.ibps.common.desktop.strategy;

import java.util.Map;

import com.lc.ibps.common.desktop.persistence.entity.DesktopColumnPo;

/**
 * 栏目取数据的策略。
 */
public interface DesktopColumnStrategy {

	Object getData(DesktopColumnPo desktopColumn, Map<String, Object> params) throws Exception;
}
