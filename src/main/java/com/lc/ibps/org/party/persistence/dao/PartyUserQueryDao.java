/*
 * Read-side DAO for user accounts. It offers a lookup by account name and several user-picker
 * searches, some driven by a QueryFilter and some by a plain parameter map.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

import java.util.List;
import java.util.Map;

public interface PartyUserQueryDao extends IQueryDao<String, PartyUserPo> {

	PartyUserPo getByAccount(String account);

	/**
	 * The only search here that takes a raw parameter map together with a separate Page, rather
	 * than a QueryFilter that carries both.
	 */
	List<PartyUserPo> findDialogUserByParam(Map<String, Object> param, Page page);

	List<PartyUserPo> queryDialogUserByParam2(QueryFilter queryFilter);

	List<PartyUserPo> queryDialogUserByParam(QueryFilter queryFilter);

	List<PartyUserPo> queryUserByParam(QueryFilter queryFilter);

	List<PartyUserPo> findRangeAllUser(Map<String, Object> params);
}
