/*
 * Read DAO for role definitions. Each query method forwards to a named statement through the
 * inherited lookup helpers, so paged and unpaged variants of one lookup often share a statement
 * key and differ only by whether a Page is passed.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.DefaultPartyRoleQueryDao;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * <pre> 
 * 描述：角色定义 查询DAO实现
 * </pre>
 */
@Repository
public class DefaultPartyRoleQueryDaoImpl extends MyBatisQueryDaoImpl<String, DefaultPartyRolePo> implements DefaultPartyRoleQueryDao {

	private static final long serialVersionUID = -7030150342749730837L;

	@Override
	public String getNamespace() {
		return DefaultPartyRolePo.class.getName();
	}

	@Override
	public DefaultPartyRolePo getRoleByRoleAlias(String roleAlias) {
		return getByKey("getRoleByRoleAlias", roleAlias);
	}

	@Override
	public DefaultPartyRolePo getRoleById(String roleId) {
		return getByKey("getRoleById", roleId);
	}

	@Override
	public List<DefaultPartyRolePo> queryWithSysBySysId(QueryFilter queryFilter) {
		return this.queryByQueryFilter("queryWithSysBySysId", queryFilter);
	}

	@Override
	public List<DefaultPartyRolePo> queryWithSysByIds(List<String> ids, Page page) {
		// Paged twin of findWithSysByIds; both run queryWithSysByIds, this one with the given
		// Page.
		return this.query("queryWithSysByIds", b().a("ids", ids).p(), page);
	}

	@Override
	public List<DefaultPartyRolePo> findWithSysByIds(List<String> ids) {
		return this.query("queryWithSysByIds", b().a("ids", ids).p());
	}

	@Override
	public List<DefaultPartyRolePo> queryWithSys() {
		return this.query("queryWithSys");
	}

	@Override
	public List<DefaultPartyRolePo> queryWithSysByUID(String userID) {
		// Used when no roles are excluded; the overload below switches to a separate statement,
		// queryWithSysByUIDWoutRids, that also takes the ids to leave out.
		return this.query("queryWithSysByUID", userID);
	}

	@Override
	public List<DefaultPartyRolePo> queryWithSysByUID(String userID, List<String> withoutRoleIds) {
		return this.query("queryWithSysByUIDWoutRids", b().a("userID", userID).a("withoutRoleIds", withoutRoleIds).p());
	}

	@Override
	public List<DefaultPartyRolePo> query4Grade(QueryFilter queryFilter) {
		// Paging and filtering for this list come entirely from the QueryFilter handed to
		// queryByQueryFilter.
		return this.queryByQueryFilter("query4Grade", queryFilter);
	}

    @Override
    public List<DefaultPartyRolePo> findUserRolesByUserId(String userID) {
        return this.query("findUserRolesByUserId", userID);
    }

	@Override
	public List<DefaultPartyRolePo> findAll() {
		return findByKey("findAll");
	}

	@Override
	public List<DefaultPartyRolePo> queryBySubSysId(String subSysId, Page page) {
		// queryBySubSysId and findBySubSysId run the same statement; only this one limits the rows
		// with a Page. The alias pair below follows the same scheme.
		return findByKey("queryBySubSysId", subSysId, page);
	}

	@Override
	public List<DefaultPartyRolePo> findBySubSysId(String subSysId) {
		return findByKey("queryBySubSysId", subSysId);
	}

	@Override
	public List<DefaultPartyRolePo> queryBySubSysAlias(String subSysAlias, Page page) {
		return findByKey("queryBySubSysAlias", subSysAlias, page);
	}

	@Override
	public List<DefaultPartyRolePo> findBySubSysAlias(String subSysAlias) {
		return findByKey("queryBySubSysAlias", subSysAlias);
	}
    	
    @Override
	public List<DefaultPartyRolePo> findRolesByResourceIds(List<String> resIds) {
    	// The resource ids go in under the key resIds, so one call covers the whole list rather
    	// than one statement per id.
    	return findByKey("findRolesByResourceIds", b().a("resIds", resIds).p());
	}

}
