/*
 * Base for startup tasks, which InitializableRunner sorts by getOrder and names in its logs by
 * getType.
 */
package com.lc.ibps.base.core.bootstrap;

/**
 * 启动时的初始化项，容器就绪后按 getOrder() 由小到大执行 initialize()。
 */
public abstract class AbstractInitializable {

	public abstract int getOrder();

	public abstract String getType();

	public abstract void initialize();
}
