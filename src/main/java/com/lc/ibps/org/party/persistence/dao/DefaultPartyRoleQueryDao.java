/*
 * Read DAO for DefaultPartyRolePo with role finders by alias, id, user, subsystem and resource
 * ids. Paged query methods that take a Page or QueryFilter sit beside find methods that return
 * whole lists, as with queryBySubSysId and findBySubSysId.
 */
package com.lc.ibps.org.party.persistence.dao;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;

import java.util.List;

public interface DefaultPartyRoleQueryDao extends IQueryDao<String, DefaultPartyRolePo> {

	List<DefaultPartyRolePo> findAll();

	DefaultPartyRolePo getRoleByRoleAlias(String roleAlias);

	DefaultPartyRolePo getRoleById(String roleId);

	List<DefaultPartyRolePo> queryWithSysBySysId(QueryFilter queryFilter);

	List<DefaultPartyRolePo> queryWithSysByIds(List<String> ids, Page page);

	List<DefaultPartyRolePo> findWithSysByIds(List<String> ids);

	List<DefaultPartyRolePo> queryWithSys();

	List<DefaultPartyRolePo> queryWithSysByUID(String userID);

	/**
	 * Overload that also takes role ids to exclude; unlike PartyRoleQueryDao, this interface
	 * declares no Page overload of queryWithSysByUID.
	 */
	List<DefaultPartyRolePo> queryWithSysByUID(String userID, List<String> withoutRoleIds);

	List<DefaultPartyRolePo> query4Grade(QueryFilter queryFilter);

	List<DefaultPartyRolePo> findUserRolesByUserId(String userID);

	List<DefaultPartyRolePo> queryBySubSysId(String subSysId, Page page);

	List<DefaultPartyRolePo> findBySubSysId(String subSysId);

	List<DefaultPartyRolePo> queryBySubSysAlias(String subSysAlias, Page page);

	List<DefaultPartyRolePo> findBySubSysAlias(String subSysAlias);

	List<DefaultPartyRolePo> findRolesByResourceIds(List<String> resIds);
}
