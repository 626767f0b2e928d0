/*
 * Declares lookups for PartyGroupPo groups by alias or id, including a cascading load of the
 * group's users and related groups.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyGroup;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;

import org.springframework.data.util.Pair;

public interface PartyGroupRepository extends IRepository<String, PartyGroupPo, PartyGroup> {
	PartyGroupPo getByAlias(String alias);

	/**
	 * 获取组内用户，组别和父类
	 * @param id
	 * @return
	 */
	PartyGroupPo loadCascade(String id);
	
	void isAliasExist(PartyGroupPo po);
	
	/**
	 * Returns a Spring Data Pair of Boolean flag and Object instead of void.
	 */
	Pair<Boolean, Object> isExistsOfPair(PartyGroupPo po);
}
