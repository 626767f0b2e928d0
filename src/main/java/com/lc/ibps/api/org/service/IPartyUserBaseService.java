/*
 * Deletes party users by id.
 */
package com.lc.ibps.api.org.service;

public interface IPartyUserBaseService {

	void deleteByIds(String[] ids);
}
