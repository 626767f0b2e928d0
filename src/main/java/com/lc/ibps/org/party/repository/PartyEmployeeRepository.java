/*
 * Declares employee queries over PartyEmployeePo. Most take a QueryFilter and differ by how
 * organisation data is joined: with an org, without one, for positions, managers, superiors or
 * subordinates. setQueryOrgPath and removeQueryOrgPath form a pair that switches the level-based
 * org field mapping on and off around queries.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyEmployee;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.vo.PartyEmployeeVo;

import java.util.List;
import java.util.Map;

public interface PartyEmployeeRepository extends IRepository<String, PartyEmployeePo, PartyEmployee> {
	/**
	 * 查询数据时，根据层级自动映射的组织字段
	 */
	void setQueryOrgPath();

	/**
	 * 移除
	 */
	void removeQueryOrgPath();

	
	PartyEmployeePo getWithOrg(String id);
	
	/**
	 * queryWithOrg and queryWoutOrg take the same QueryFilter; they differ only in whether
	 * organisation data is involved.
	 */
	List<PartyEmployeePo> queryWithOrg(QueryFilter queryFilter);

	List<PartyEmployeePo> queryWoutOrg(QueryFilter queryFilter);
	
	List<PartyEmployeePo> queryOrgManager(QueryFilter queryFilter);

	List<PartyEmployeePo> querySuperior(QueryFilter queryFilter);
	
	List<PartyEmployeePo> queryUnder(QueryFilter queryFilter);

	/**
	 * 判断该数据是否可以被删除，不能删除时，抛出异常
	 * 
	 * @param ids
	 */
	void canDelete(String[] ids);

	
	List<PartyEmployeePo> findByOrgId(String partyEntityId);
	
	List<PartyEmployeePo> findWoutOrg();

	List<PartyEmployeePo> queryWithOrgForPos(QueryFilter queryFilter);
	
	/**
	 * accounts arrives as a single String rather than a list, filtered together with status.
	 */
	List<PartyEmployeePo> findUserByAccs(String accounts, String status);
	
	/**
	 * Takes a plain userId, whereas querySuperior and queryUnder above take a QueryFilter.
	 */
	List<PartyEmployeePo> findUnders(String userId);

	List<PartyEmployeePo> findSuperiors(String userId);

	List<PartyEmployeePo> findByPosId(String posId);
	
	/**
	 * Returns PartyEmployeeVo rather than the persistence object, scoped by groupId and an id
	 * list.
	 */
	List<PartyEmployeeVo> loadEmployees(String groupId, List<String> ids);

	/**
	 * 根据用户id，加载用户属性
	 * @param id
	 * @return
	 */
	PartyEmployeePo findEmployeesWithAttrById(String id);

	/**
	 * 根据用户ids，加载多个用户属性
	 * @param ids
	 * @return
	 */
	List<PartyEmployeePo> findEmployeesWithAttrByIds(List<String> ids);

	/**
	 * 根据用户ids, 获取对应用户属性
	 * @param ids
	 * @return
	 */
	Map<String, PartyEmployeePo> findEmployeesAsMap(List<String> ids);
}
