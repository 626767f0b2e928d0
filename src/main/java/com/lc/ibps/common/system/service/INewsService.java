/*
 * Contract through which callers read, filter, save and remove news records and refresh their
 * statuses.
 */
package com.lc.ibps.common.system.service;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.common.system.persistence.entity.NewsPo;

import java.util.List;

public interface INewsService {
	public void updateStatus();

	NewsPo get(String id);

	void remove(String[] ids);

	void save(NewsPo newsPo);

	List<NewsPo> query(QueryFilter queryFilter);

}
