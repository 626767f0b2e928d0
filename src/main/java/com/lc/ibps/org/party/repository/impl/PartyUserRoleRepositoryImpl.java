/*
 * Spring repository that reads user-role links through PartyUserRoleQueryDao, by role, by user, or
 * by a user and role pair. Lookups by one key go through the inherited findByKey with a named
 * query and a named id query. getUserIdStr builds on findUserRolesByRoleId to join the user IDs of
 * a role into one string.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyUserRole;
import com.lc.ibps.org.party.persistence.dao.PartyUserRoleQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;
import com.lc.ibps.org.party.repository.PartyUserRoleRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class PartyUserRoleRepositoryImpl extends AbstractRepository<String, PartyUserRolePo, PartyUserRole> implements PartyUserRoleRepository {

    /**
     * Lazy injection defers resolving the query DAO until it is first used; getQueryDao hands it
     * to the base class.
     */
    @Resource
    @Lazy
    private PartyUserRoleQueryDao partyUserRoleQueryDao;

    @Override
    public Class<PartyUserRolePo> getPoClass() {
        return PartyUserRolePo.class;
    }

    @Override
    protected IQueryDao<String, PartyUserRolePo> getQueryDao() {
        return this.partyUserRoleQueryDao;
    }

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	@Override
	public List<PartyUserRolePo> findUserRolesByRoleId(String roleId) {
		return findByKey("findUserRolesByRoleId", "findIdsByRoleId", roleId);
	}
	
	@Override
	public String getUserIdStr(String roleId) {
		if(StringUtil.isEmpty(roleId)){
			return "";
		}
		List<PartyUserRolePo> userRoleList = findUserRolesByRoleId(roleId);
		if(BeanUtils.isNotEmpty(userRoleList)){
			StringBuilder builder = new StringBuilder();
			for(PartyUserRolePo partyUserPo : userRoleList){
				builder.append(partyUserPo.getUserID());
				builder.append(",");
			}
			if (builder.length() > 0) {
				builder.setLength(builder.length() - 1);
			}
			return builder.toString();
		}
		return "";
	}

	@Override
	public List<PartyUserRolePo> findUserRolesByUserId(String userId) {
		return findByKey("findUserRolesByUserId", "findIdsByUserId", userId);
	}
	
	@Override
	public PartyUserRolePo getByUserIdAndRoleId(String userId, String roleId) {
		// Passes userId and roleId as named parameters to the getIdsByUserIdAndRoleId statement
		// and converts the fetched row with transferPo.
		return transferPo(this.partyUserRoleQueryDao.getByKey("getIdsByUserIdAndRoleId", b().a("userId", userId).a("roleId", roleId).p()));
	}
}
