/*
 * Repository contract for roles. Lookups go by id, by subsystem, by lists of ids, and by user,
 * organization or position, some with paging. It also declares a delete guard.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyRole;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;

import java.util.List;

/**
 * 角色。
 */
public interface PartyRoleRepository extends IRepository<String, PartyRolePo, PartyRole> {

	PartyRolePo getRoleById(String roleId);

	List<PartyRolePo> queryWithSysBySysId(QueryFilter queryFilter);

	List<PartyRolePo> queryWithSys();

	/**
	 * The paged form of findWithSysByIds; both take an id list.
	 */
	List<PartyRolePo> queryWithSysByIds(List<String> ids, Page page);

	List<PartyRolePo> findWithSysByIds(List<String> ids);

	/**
	 * 用户直接拥有的角色。
	 */
	List<PartyRolePo> findRoleByUID(String userId);

	List<PartyRolePo> findRolesByOrgId(String orgId);

	List<PartyRolePo> findRolesByPosId(String posId);

	/**
	 * 用户未拥有的角色。
	 */
	List<PartyRolePo> findWoutURoleByUID(String userId);

	/**
	 * Paged counterpart of findRolesByPosId; queryPartyRolesByOrgId pairs with findRolesByOrgId in
	 * the same way.
	 */
	List<PartyRolePo> queryPartyRolesByPosId(String posId, Page page);

	List<PartyRolePo> queryPartyRolesByOrgId(String orgId, Page page);

	/**
	 * 仍有用户的角色不能删除，抛出异常。
	 */
	void canDelete(String[] ids);
}
