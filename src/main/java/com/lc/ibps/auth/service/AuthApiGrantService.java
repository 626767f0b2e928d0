/*
 * Save and grant take JSON text; audit and reject each come in two forms, one for JSON text and
 * one for an id array, and both take the acting user's id.
 */
package com.lc.ibps.auth.service;

/**
 * 接口授权的申请、审核与删除。
 */
public interface AuthApiGrantService {

	void save(String jsonData);

	void grant(String grantType, String grantKey, String jsonData);

	void deleteByIds(String[] ids);

	void audit(String currentUserId, String jsonData);

	void audit(String currentUserId, String[] ids);

	void reject(String currentUserId, String jsonData, String cause);

	void reject(String currentUserId, String[] ids, String cause);
}
