/*
 * Write operations for third-party clients: save from JSON, reset a secret, delete by ids, and
 * approve or reject either one JSON record or a batch of ids, with the acting user's id passed
 * first.
 */
package com.lc.ibps.api.auth.server;

/**
 * 第三方客户端的接入申请、审核与维护。
 */
public interface IAuthClientService {

	void save(String jsonData);

	void reset(String id, String clientSecret);

	void deleteByIds(String[] ids);

	void audit(String currentUserId, String jsonData);

	void audit(String currentUserId, String[] ids);

	void reject(String currentUserId, String jsonData, String cause);

	void reject(String currentUserId, String[] ids, String cause);
}
