/*
 * Group lookups in two forms. Typed results use PartyGroupPo for single lookups by id or alias and
 * PartyGroup for lists and cascade loads, and each has a JSON-string variant. Lookups run by id,
 * alias, user account, user id, all groups, or filter.
 */
package com.lc.ibps.api.org.service;

import java.util.List;

import com.lc.ibps.api.base.model.PartyGroup;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;

public interface IPartyGroupService {

	PartyGroupPo getById(String groupId);

	PartyGroupPo getByAlias(String alias);

	List<PartyGroup> findByUserAccount(String account);

	List<PartyGroup> findByUserId(String userId);

	List<PartyGroup> findAll();

	PartyGroup loadCascadeById(String id);

	List<PartyGroup> queryByFiler(QueryFilter queryFilter);

	String getByIdJson(String groupId);

	String getByAliasJson(String alias);

	String findByUserAccountJson(String account);

	String findByUserIdJson(String userId);

	String findAllJson();

	String loadCascade(String id);

	String query(QueryFilter queryFilter);
}
