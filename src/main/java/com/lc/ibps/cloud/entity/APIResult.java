package com.lc.ibps.cloud.entity;

/**
 * 服务调用结果：状态 200 为成功，data 为返回的数据。
 */
public class APIResult<T> {

	public static final int SUCCESS = 200;

	private int state = SUCCESS;
	private T data;

	public APIResult(T data) {
		this.data = data;
	}

	public boolean isSuccess() {
		return state == SUCCESS;
	}

	public void setState(int state) {
		this.state = state;
	}

	public T getData() {
		return data;
	}
}
