/*
 * Turns an OrgException into error text for the exception-analysis extension, either as the
 * message alone or paired with a fixed state code. getClassName names the exception type this
 * handler covers, and every other method casts its argument to OrgException and uses only its
 * message.
 */
package com.lc.ibps.org.spi.exception;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.exception.spi.AbstractSpiExceptionService;

import org.springframework.data.util.Pair;

/**
 * <pre>
 * 描述：OrgException异常解析扩展。
 * </pre>
 */
public class SpiExceptionOrgException extends AbstractSpiExceptionService {
	
	@Override
    public String doAnalysis(Throwable t) {
		StringBuilder sb = new StringBuilder();
		// Callers must pass an OrgException; any other type throws ClassCastException at this
		// cast.
		OrgException orgException = (OrgException) t;
		//获取错误信息。
		sb.append(orgException.getMessage());
		return sb.toString();
    }

	@Override
	public String doAnalysis(Exception e) {
		StringBuilder sb = new StringBuilder();
		OrgException orgException = (OrgException) e;
		//获取错误信息。
		sb.append(orgException.getMessage());
		return sb.toString();
	}

	@Override
	public String getClassName() {
		return OrgException.class.getName();
	}

	@Override
	public Pair<Integer, String> doAnalysisWithState(Exception e) {
		// The state is the same code for every OrgException; only the message varies.
		int state = StateEnum.EXCEPTION_SPI_ORG_EXCEPTION.getCode();
		StringBuilder sb = new StringBuilder();
		OrgException orgException = (OrgException) e;
		//获取错误信息。
		sb.append(orgException.getMessage());
		return Pair.of(state, sb.toString());
	}

	@Override
	public Pair<Integer, String> doAnalysisWithState(Throwable t) {
		int state = StateEnum.EXCEPTION_SPI_ORG_EXCEPTION.getCode();
		StringBuilder sb = new StringBuilder();
		OrgException orgException = (OrgException) t;
		//获取错误信息。
		sb.append(orgException.getMessage());
		return Pair.of(state, sb.toString());
	}
}
