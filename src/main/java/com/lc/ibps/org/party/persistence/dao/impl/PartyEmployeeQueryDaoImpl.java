/*
 * Read-only employee lookups that share the employee namespace with PartyEmployeeDaoImpl. The
 * filtered list queries pass a caller-built QueryFilter straight to queryByQueryFilter under a
 * statement key, while the find methods assemble named parameters themselves. findUnders and
 * findSuperiors share one statement and differ only in which side of the relation the user id
 * fills.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class PartyEmployeeQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyEmployeePo> implements PartyEmployeeQueryDao {
	private static final long serialVersionUID = 7186572263371299761L;
    
    @Override
    public String getNamespace() {
        return PartyEmployeePo.class.getName();
    }

    
	/**
	 * 用户及组关联
	 */
	@Override
	public PartyEmployeePo getWithOrg(String id) {
		return this.getByKey("getWithOrg", id);
	}

	/**
	 * 用户列表及组关联
	 * @param queryFilter
	 */
	@Override
	public List<PartyEmployeePo> queryWithOrg(QueryFilter queryFilter) {
		return queryByQueryFilter("queryWithOrg", queryFilter);
	}
	
	/**
	 * 根据岗位查询人员
	 * @param queryFilter
	 */
	@Override
	public List<PartyEmployeePo> queryWithOrgForPos(QueryFilter queryFilter){
		return queryByQueryFilter("queryWithOrgForPos", queryFilter);
	}

	/**
	 * 用户列表及组关联，用户不是该组的成员。
	 */
	@Override
	public List<PartyEmployeePo> queryWoutOrg(QueryFilter queryFilter) {
		return queryByQueryFilter("queryWoutOrg", queryFilter);
	}

	/**
	 * 组的管理员列表查询
	 */
	@Override
	public List<PartyEmployeePo> queryOrgManager(QueryFilter queryFilter) {
		return queryByQueryFilter("queryOrgManager", queryFilter);
	}

	/**
	 * 查询上级
	 */
	@Override
	public List<PartyEmployeePo> querySuperior(QueryFilter queryFilter) {
		return queryByQueryFilter("querySuperior", queryFilter);
	}

	/**
	 * 查询下级
	 */
	@Override
	public List<PartyEmployeePo> queryUnder(QueryFilter queryFilter) {
		return queryByQueryFilter("queryUnder", queryFilter);
	}


	@Override
	public List<PartyEmployeePo> findByPosId(String posId) {
		// The position id is built from "%", posId and "%", so p1 becomes %p1%, the SQL LIKE
		// wildcard form, rather than being matched exactly.
		return this.findByKey("findByPosId", b()
				.a("posId", StringUtil.build("%", posId, "%"))
				.p());
	}


	@Override
	public List<PartyEmployeePo> findByOrgId(String orgId) {
		return this.findByKey("findByOrgId", b().a("orgId", orgId).p());
	}


	@Override
	public List<PartyEmployeePo> findWoutOrg() {
		return this.findByKey("findWoutOrg");
	}


	@Override
	public List<PartyEmployeePo> findUserByAccs(String accounts, String status) {
		List<String> strs= new ArrayList<String>();
		// Splits on bare commas without trimming. "a,b" gives [a, b], while "a, b" keeps the
		// leading space in " b". "a,,b" yields an empty middle account, trailing commas are
		// dropped by String.split, and a null accounts string throws NullPointerException.
		for(String str: accounts.split(",")) {
			strs.add(str);
		}
		return this.findByKey("findUserByAccs", b().a("accounts", strs).a("status", status).p());
	}


	@Override
	public List<PartyEmployeePo> findUnders(String userId) {
		// Uses the same statement and UNDER relation key as findSuperiors. Here the user id goes
		// in as mainId, whereas findSuperiors passes it as subId; that swap is what turns the
		// lookup around.
		return this.findByKey("findSuperiorsOrUnders", b()
				.a("mainId", userId)
				.a("biz", PartyRelType.UNDER.key())
				.p());
	}


	@Override
	public List<PartyEmployeePo> findSuperiors(String userId) {
		return this.findByKey("findSuperiorsOrUnders", b()
				.a("subId", userId)
				.a("biz", PartyRelType.UNDER.key())
				.p());
	}
}
