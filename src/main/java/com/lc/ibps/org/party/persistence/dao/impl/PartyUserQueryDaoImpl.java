/*
 * Read-side DAO for users: lookup by account plus several dialog and range queries, each sent to a
 * named statement with a QueryFilter, a raw map, or a map and a Page.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyUserQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUserQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyUserPo> implements PartyUserQueryDao {

	private static final long serialVersionUID = -503384413731270870L;

	@Override
	public String getNamespace() {
		return PartyUserPo.class.getName();
	}

	@Override
	public PartyUserPo getByAccount(String account) {
		return getByKey("getByAccount",account);
	}


	@Override
	public List<PartyUserPo> findDialogUserByParam(Map<String, Object> param, Page page){
		// The caller's map is passed through unchanged, so its keys must match what
		// findDialogUserByParam expects.
		return findByKey("findDialogUserByParam",param,page);
	}


	@Override
	public List<PartyUserPo> queryDialogUserByParam2(QueryFilter queryFilter) {
		// Runs queryDialogUserByParamOrg, a separate statement from the queryDialogUserByParam
		// used below.
		return queryByQueryFilter("queryDialogUserByParamOrg",queryFilter);
	}

	@Override
	public List<PartyUserPo> queryDialogUserByParam(QueryFilter queryFilter) {
		return queryByQueryFilter("queryDialogUserByParam",queryFilter);
	}

	@Override
	public List<PartyUserPo> queryUserByParam(QueryFilter queryFilter) {
		return queryByQueryFilter("queryUserByParam",queryFilter);
	}

	@Override
	public List<PartyUserPo> findRangeAllUser(Map<String, Object> params) {
		// The map goes in as given; no keys are added here.
		return findByKey("findRangeAllUser", params );
	}

}
