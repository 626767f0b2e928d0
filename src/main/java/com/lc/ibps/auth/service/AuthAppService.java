/*
 * Application writes: save takes the record as JSON text, deletion an array of ids.
 */
package com.lc.ibps.auth.service;

/**
 * 应用的维护。
 */
public interface AuthAppService {

	void save(String jsonData);

	void deleteByIds(String[] ids);
}
