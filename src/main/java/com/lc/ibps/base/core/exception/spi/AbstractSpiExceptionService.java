/*
 * Each analysis method has an Exception and a Throwable overload; the Pair forms put the state
 * code first and the text second, per their type parameters.
 */
package com.lc.ibps.base.core.exception.spi;

import org.springframework.data.util.Pair;

/**
 * 异常分析的扩展点：按 getClassName() 认领一类异常，给出提示文字与状态码。
 * 实现类登记在 META-INF/services 中，由 ServiceLoader 加载。
 */
public abstract class AbstractSpiExceptionService {

	public abstract String getClassName();

	public abstract String doAnalysis(Throwable t);

	public abstract String doAnalysis(Exception e);

	public abstract Pair<Integer, String> doAnalysisWithState(Exception e);

	public abstract Pair<Integer, String> doAnalysisWithState(Throwable t);
}
