/*
 * Carries a call's status code, cause and payload, and is serializable. A new result reports
 * success until setState changes the code, and any code other than 200, such as 500, makes
 * isFailed true.
 */
package com.lc.ibps.cloud.entity;

import java.io.Serializable;

/**
 * 服务调用结果：状态码、失败原因与数据；状态码为 SUCCESS 时成功。
 */
public class APIResult<T> implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final int SUCCESS = 200;

	private int state = SUCCESS;
	private String cause;
	private T data;

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getCause() {
		return cause;
	}

	public void setCause(String cause) {
		this.cause = cause;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

	public boolean isSuccess() {
		return state == SUCCESS;
	}

	public boolean isFailed() {
		return !isSuccess();
	}
}
