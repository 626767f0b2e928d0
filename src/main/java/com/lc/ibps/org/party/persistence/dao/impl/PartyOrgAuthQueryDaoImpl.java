/*
 * Read-side checks and lookups for manager permission records. isGrade and isExist are
 * count-based: the first reports whether any record matches a user, and the second acts as a guard
 * that either returns normally or throws OrgException.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.I18nUtil;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyOrgAuthQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgAuthPo;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：管理者的权限表 DAO接口
 * </pre>
 */
@Repository
public class PartyOrgAuthQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyOrgAuthPo> implements PartyOrgAuthQueryDao {
	private static final long serialVersionUID = -7163308176818816038L;
    
    @Override
    public String getNamespace() {
        return PartyOrgAuthPo.class.getName();
    }

	/**
	 * 判断该用户是否设置了权限
	 * @param userId
	 */
    @Override
	public boolean isGrade(String userId) {
		Integer num = countByKey("isGrade", userId);
		return num != 0;
	}

	/**
	 * 判断该用户是否已经添加到其他部门
	 * @param id
	 * @param userId
	 * @param orgId
	 */
    @Override
	public void isExist(String id, String userId, String orgId) {
		Map<String, Object> map = b()
				.a("id", id)
				.a("managerID", userId)
				.a("orgID", orgId)
				.p();
		// Any nonzero count of matches for this manager and org, with id also passed to the
		// isExist statement, aborts with a localized OrgException. Callers rely on the throw,
		// since the method returns nothing.
		int t = countByKey("isExist", map);
		if (t != 0) {
			throw new OrgException(I18nUtil.getMessage("com.lc.ibps.org.party.persistence.dao.impl.PartyOrgAuthQueryDaoImpl.isExist"));
		}
	}

	@Override
	public List<PartyOrgAuthPo> queryByUserId(String userId) {
		// Passes the bare user id as the parameter, whereas findByUserId sends it under the key
		// userId to a different statement.
		return findByKey("queryByUserId", userId);
	}

	@Override
	public PartyOrgAuthPo getByUserIdAndOrgId(String userId, String orgId) {
		return this.getByKey("getByUserIdAndOrgId",
				b()
					.a("userId", userId)
					.a("orgId", orgId)
					.p());
	}

	@Override
	public List<PartyOrgAuthPo> findByUserId(String userId) {
		return this.findByKey("findByUserId",
				b()
					.a("userId", userId)
					.p());
	}
}
