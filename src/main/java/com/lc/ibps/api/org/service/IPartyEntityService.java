package com.lc.ibps.api.org.service;

/**
 * 参与者实体服务。
 */
public interface IPartyEntityService {

	/**
	 * 全部参与者实体（JSON数组）。
	 */
	String findAll();
}
