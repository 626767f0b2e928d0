/*
 * Repository for user records. Single lookups by account, wcAccount, email or mobile run a keyed
 * DAO query and pass the row through transferPo, while list queries hand findByKey or queryByKey a
 * pair of statement keys. Each method ending in 4Cache or 4Cahe is marked Cachable in region
 * ibps.party.short and simply delegates to its uncached twin. getInternal copies name, status and
 * contact fields from the employee record that shares the user's id. Role-based lookups either
 * gather employee ids by walking orgs and positions through the entity, position and employee
 * repositories, or add role id filters to a QueryFilter and clear passwords from the results.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.framework.cache.Cachable;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.auth.repository.AttrbuteValConditionsCreator;
import com.lc.ibps.org.party.domain.DefaultPartyUser;
import com.lc.ibps.org.party.persistence.dao.DefaultPartyUserQueryDao;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;
import com.lc.ibps.org.party.repository.DefaultPartyUserRepository;
import com.lc.ibps.org.party.repository.PartyAttrValueRepository;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyOrgRepository;
import com.lc.ibps.org.party.repository.PartyPositionRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：默认用户表 实现类
 * </pre>
 */
@Repository
public class DefaultPartyUserRepositoryImpl extends AbstractRepository<String, DefaultPartyUserPo, DefaultPartyUser> implements DefaultPartyUserRepository {
	@Resource
	@Lazy
	private DefaultPartyUserQueryDao defaultPartyUserQueryDao;
	@Resource
	@Lazy
	private PartyEmployeeRepository partyEmployeeRepository;
	@Resource
	@Lazy
	private PartyAttrValueRepository partyAttrValueRepository;
	@Resource
	@Lazy
	private PartyEntityRepository partyEntityRepository;
	@Resource
	@Lazy
	private PartyOrgRepository partyOrgRepository;
	@Resource
	@Lazy
	private PartyPositionRepository partyPositionRepository;

	public Class<DefaultPartyUserPo> getPoClass() {
		return DefaultPartyUserPo.class;
	}

	protected IQueryDao<String, DefaultPartyUserPo> getQueryDao() {
		return defaultPartyUserQueryDao;
	}

	public String getInternalCacheName(){
		return "ibps.party";
	}

	public String getInternalType(){
		return "DefaultPartyUser";
	}

	/**
	 * Fills a loaded user in place from the employee record whose id equals the user's id. It
	 * returns without change when the user or that employee record is empty.
	 */
	@Override
	public void getInternal(DefaultPartyUserPo p){
		if(BeanUtils.isEmpty(p)) return ;
		// The skip flag is set just for this one get and removed right after it, so it does not
		// stay on for later calls on the employee repository.
		partyEmployeeRepository.setSkipInternal();
		PartyEmployeePo employeePo = partyEmployeeRepository.get(p.getId());
		partyEmployeeRepository.removeSkipInternal();
		if(BeanUtils.isEmpty(employeePo)) return ;
		// The employee name is written to both fullname and name.
		p.setFullname(employeePo.getName());
		p.setName(employeePo.getName());
		p.setStatus(employeePo.getStatus());
		p.setGender(employeePo.getGender());
		p.setMobile(employeePo.getMobile());
		p.setEmail(employeePo.getEmail());
		p.setAddress(employeePo.getAddress());
		p.setQq(employeePo.getQq());
		p.setPhoto(employeePo.getPhoto());
		p.setWcAccount(employeePo.getWcAccount());
	}

	/**
	 * Delegates to getByAccount. The Cachable annotation puts the result in region
	 * ibps.party.short, the same region every cached lookup in this class uses.
	 */
	@Override
	@Cachable(region = "ibps.party.short")
	public DefaultPartyUserPo getByAccount4Cache(String account) {
		return getByAccount(account);
	}

	@Override
	public DefaultPartyUserPo getByAccount(String account) {
		// Statement getIdByAccount is queried with the account parameter and its result goes
		// through transferPo; the wcAccount, email and mobile lookups below follow the same
		// pattern with their own keys.
		return transferPo(defaultPartyUserQueryDao.getByKey("getIdByAccount", b().a("account", account).p()));
	}

	@Override
	@Cachable(region = "ibps.party.short")
	public DefaultPartyUserPo getByWcAccount4Cache(String wcAccount) {
		return getByWcAccount(wcAccount);
	}

	@Override
	public DefaultPartyUserPo getByWcAccount(String wcAccount) {
		return transferPo(defaultPartyUserQueryDao.getByKey("getIdByWcAccount", b().a("wcAccount", wcAccount).p()));
	}

	@Override
	@Cachable(region = "ibps.party.short")
	public DefaultPartyUserPo getByEmail4Cache(String email) {
		return getByEmail(email);
	}

	@Override
	public DefaultPartyUserPo getByEmail(String email) {
		return transferPo(defaultPartyUserQueryDao.getByKey("getIdByEmail", b().a("email", email).p()));
	}

	@Override
	@Cachable(region = "ibps.party.short")
	public DefaultPartyUserPo getByMobile4Cache(String mobile) {
		return getByMobile(mobile);
	}

	@Override
	public DefaultPartyUserPo getByMobile(String mobile) {
		return transferPo(defaultPartyUserQueryDao.getByKey("getIdByMobile", b().a("mobile", mobile).p()));
	}

	@Override
	public List<DefaultPartyUserPo> findDialogUserByParam(Map<String, Object> param, Page page) {
		// Wraps the raw parameter map and page in a new DefaultQueryFilter so the QueryFilter
		// query path can be reused. findDialogUserIdsByParam is passed as both statement keys
		// here, while the overload below passes findDialogUserByParam first.
		DefaultQueryFilter queryFilter = new DefaultQueryFilter();
		queryFilter.setPage(page);
		queryFilter.addParamsFilter(param);
		return queryByKey("findDialogUserIdsByParam" , "findDialogUserIdsByParam" ,queryFilter);
	}

	@Override
	public List<DefaultPartyUserPo> findDialogUserByParam(QueryFilter queryFilter) {
		return queryByKey("findDialogUserByParam" , "findDialogUserIdsByParam" ,queryFilter);
	}

	@Override
	public List<DefaultPartyUserPo> findByParams(Map<String, Object> params) {
		return findByKey("findByParams" , "findIdsByParams" , params);
	}

	@Override
	@Cachable(region = "ibps.party.short")
	public List<DefaultPartyUserPo> findByCurrUserIdRelType4Cahe(String userId, String partyType, String relPartyType) {
		return findByCurrUserIdRelType(userId, partyType, relPartyType);
	}

	@Override
	public List<DefaultPartyUserPo> findByCurrUserIdRelType(String userId, String partyType, String relPartyType) {
		// The relation type is sent under the key partyRelType; findByRelUserIdRelType below
		// builds the same three parameters for a different statement pair.
		return findByKey("findByCurrUserIdRelType" , "findIdsByCurrUserIdRelType" , b()
				.a("userId", userId)
				.a("partyType", partyType)
				.a("partyRelType", relPartyType)
				.p());
	}

	@Override
	public List<DefaultPartyUserPo> findByRelUserIdRelType(String userId, String partyType, String relPartyType) {
		return findByKey("findByRelUserIdRelType" , "findIdsByRelUserIdRelType" , b()
				.a("userId", userId)
				.a("partyType", partyType)
				.a("partyRelType", relPartyType)
				.p());
	}

	@Override
	public List<DefaultPartyUserPo> findByAttrKeyValue(String key, Object value) {
		// Each matching attribute value adds its party id; ids are not de-duplicated, and with no
		// matches an empty id list reaches findByIds.
		List<PartyAttrValuePo> attrValues = partyAttrValueRepository.findByAttrKeyValue(key, value);
		List<String> partyIds = new ArrayList<>();
		for (PartyAttrValuePo po : attrValues) {
			partyIds.add(po.getPartyID());
		}
		return findByIds(partyIds);
	}

	@Override
	public List<DefaultPartyUserPo> findByPartyAttrParam(String json) {
		List<Object> whereParams = new ArrayList<>();
		// attrbuteParamJson2Sql returns the SQL condition and fills whereParams as an output list,
		// so whereParams must exist before the call and is passed along with the SQL.
		String attrCoditionSql = AttrbuteValConditionsCreator.attrbuteParamJson2Sql(json, whereParams);
		// A blank condition returns an immutable empty list without querying.
		if(StringUtil.isBlank(attrCoditionSql)) return Collections.emptyList();
		return findByKey("findByPartyAttrConditionSql" , "findIdsByPartyAttrConditionSql" , b().a("whereSql", attrCoditionSql).a("whereParams", whereParams).p());
	}

	@Override
	public List<DefaultPartyUserPo> findByUserAttrParam(String json) {
		List<Object> whereParams = new ArrayList<>();
		String attrCoditionSql = AttrbuteValConditionsCreator.attrbuteParamJson2Sql(json, whereParams);
		// Same conversion as findByPartyAttrParam, sent to the user-attribute statement pair
		// instead.
		if(StringUtil.isBlank(attrCoditionSql)) return Collections.emptyList();
		return findByKey("findByUserAttrConditionSql" , "findIdsByUserAttrConditionSql" , b().a("whereSql", attrCoditionSql).a("whereParams", whereParams).p());
	}

	@Override
	public List<DefaultPartyUserPo> findByRoleId(String roleId) {
		return findByKey("findByRoleId" , "findIdsByRoleId" , b().a("roleId", roleId).p());
	}

	@Override
	@Cachable(region = "ibps.party.short")
	public String findUserByRoleId4Cache(String roleId) {
		return findUserByRoleId(roleId);
	}

	/**
	 * 根据角色ID找到对应的用户
	 */
	@Override
	public String findUserByRoleId(String roleId){
		// The same employee can be reached through several orgs or positions, so this list may
		// hold duplicates until the HashSet step.
		List<String> ids = new ArrayList<String>();
		StringBuilder userIds = new StringBuilder();
		/**
		 * 根据角色关联的组织找人
		 */
		List<PartyOrgPo> orgs = partyOrgRepository.findByRoleId(roleId);
		for(PartyOrgPo org : orgs){
			findByOrg(ids,org);
		}
		/**
		 * 根据角色关联的组织，在根据组织属下的岗位找人
		 */
	 	for(PartyOrgPo partyOrgPo :orgs){
			List<PartyPositionPo> postions = partyPositionRepository.findByOrgId(partyOrgPo.getId());
			for(PartyPositionPo postion : postions){
				findByPos(ids,postion);
			}
	 	}
		/**
		 * 根据角色关联的岗位找人
		 */
		List<PartyPositionPo> poses = partyPositionRepository.findByRoleId(roleId);
		for(PartyPositionPo pos : poses){
			findByPos(ids,pos);
		}
		// The HashSet removes duplicate employee ids before loading, which also means the users
		// come back in no particular collection order.
		List<DefaultPartyUserPo> _users = findByIds(new ArrayList<String>(new HashSet<String>(ids)));
		if(BeanUtils.isNotEmpty(_users)){
			for(DefaultPartyUserPo po : _users){
				// A comma is written only between entries, never before the first one.
				if(userIds.length() > 0){
					userIds.append(",");
				}
				userIds.append(po.getUserId());
			}
		}
		/**
		 * 根据角色关联用户找
		 */
		List<DefaultPartyUserPo> users = getQueryDao().findByKey("findIdsByRoleId", b().a("roleId", roleId).p());
		if(BeanUtils.isNotEmpty(users)){
			for(DefaultPartyUserPo po : users){
				if(userIds.length() > 0){
					userIds.append(",");
				}
				userIds.append(po.getUserId());
			}
		}
		return userIds.toString();
	}

	private void findByPos(List<String> ids, PartyPositionPo pos) {
		// Adds employee ids for the position's own entity plus the position entities matched by
		// its path; an empty position adds nothing.
		if(BeanUtils.isEmpty(pos))return ;
		// The position id is used as the party entity id.
		PartyEntityPo posEntity = partyEntityRepository.get(pos.getId());
		List<PartyEntityPo> entities = new ArrayList<>();
		entities.add(posEntity);
		List<PartyEntityPo> tmpentities = partyEntityRepository.findByPathPartyType(posEntity.getPath(),PartyType.POSITION.getValue());
		if(BeanUtils.isNotEmpty(tmpentities)){
			entities.addAll(tmpentities);
		}
		for(PartyEntityPo entity : entities){
			List<PartyEmployeePo> tmp = partyEmployeeRepository.findByPosId(entity.getId());
			if(BeanUtils.isEmpty(tmp)) continue;
			for(PartyEmployeePo po : tmp){
				ids.add(po.getId());
			}
		}
	}

	private void findByOrg(List<String> ids, PartyOrgPo org) {
		if(BeanUtils.isEmpty(org))return ;
		// The org id is used as the party entity id; an unknown org adds nothing.
		PartyEntityPo orgEntity = partyEntityRepository.get(org.getId());
		if(BeanUtils.isEmpty(orgEntity))return ;
		List<PartyEntityPo> entities = partyEntityRepository.findByPathPartyType(orgEntity.getPath(), PartyType.ORG.getValue());
		// A null or empty result is replaced with a new list so the org's own entity can still be
		// appended and searched.
		if(BeanUtils.isEmpty(entities)){
			entities = new ArrayList<>();
		}
		entities.add(orgEntity);
		for(PartyEntityPo entity : entities){
			List<PartyEmployeePo> tmp = partyEmployeeRepository.findByOrgId(entity.getId());
			if(BeanUtils.isEmpty(tmp)) continue;
			for(PartyEmployeePo po : tmp){
				ids.add(po.getId());
			}
		}
	}

	@Override
	public List<DefaultPartyUserPo> queryByRoleIds(QueryFilter queryFilter) {
		return queryByKey("queryByRoleId" , "queryIdsByRoleId" , queryFilter);
	}

	@Override
	@Cachable(region = "ibps.party.short")
	public List<DefaultPartyUserPo> findByParty4Cache(String partyType, String id) {
		return findByParty(partyType, id);
	}

	@Override
	public List<DefaultPartyUserPo> findByParty(String partyType, String id) {
		// The id is first wrapped as %id%. For the org party type it is then replaced by the exact
		// id, or by null when empty. Example: a non-org type with id p1 sends %p1%, the org type
		// with id o1 sends o1.
		Map<String, Object> params = b()
				.a("partyType", partyType)
				.a("id", StringUtil.build("%", id, "%"))
				.p();
		if(PartyType.ORG.getValue().equals(partyType) && StringUtil.isNotEmpty(id)){
			params.put("id", id);
		}else if(PartyType.ORG.getValue().equals(partyType) && StringUtil.isEmpty(id)){
			params.put("id", null);
		}
		return findByParty(params);
	}

	@Override
	public List<DefaultPartyUserPo> findByParty(Map<String, Object> params) {
		return findByKey("findByParty" , "findIdsByParty" , params);
	}

	@Override
	public List<String> findUserByOrg(String orgId, Boolean needSub) {
		// Returns employee ids, not user objects, for the org entity and, when needSub is true,
		// the org entities matched by its path. A blank id or unknown org gives an empty list.
		List<String> users = new ArrayList<>();
		if(StringUtil.isBlank(orgId)){
			return users;
		}
		PartyEntityPo orgEntity = partyEntityRepository.get(orgId);
		if(BeanUtils.isEmpty(orgEntity))
			return users;
		List<PartyEntityPo> entities = new ArrayList<>();
		if(needSub){
			// The org's own entity is appended after this call, so the returned list has to accept
			// additions.
			entities = partyEntityRepository.findByPathPartyType(orgEntity.getPath(),PartyType.ORG.getValue());
		}
		entities.add(orgEntity);
		if(BeanUtils.isEmpty(entities)){
			return users;
		}
		for(PartyEntityPo entity : entities){
			List<PartyEmployeePo> tmp = partyEmployeeRepository.findByOrgId(entity.getId());
			if(BeanUtils.isEmpty(tmp)) continue;
			for(PartyEmployeePo po : tmp){
				users.add(po.getId());
			}
		}
		return users;
	}

	@Override
	public void evict(String pk) {
		super.evict(pk);
		super.evict(pk,true,null);
	}

	@Override
	public List<DefaultPartyUserPo> query4RoleAll(QueryFilter queryFilter, String roleId){
		// 如果没有则查询所有
		if(StringUtil.isBlank(roleId) || "0".equals(roleId)){
			queryFilter.addParamsFilter("hasRole", 1);
		}else{
			List<String> roleIds = new ArrayList<>();
			roleIds.add(roleId);
			queryFilter.addParamsFilter("roleIds", roleIds);

		}
		List<DefaultPartyUserPo> list = queryByKey("queryByRoleId" , "queryIdsByRoleId" , queryFilter);
		// Passwords are set to null on the returned objects before they leave the repository; the
		// two role queries below do the same.
		list.stream().forEach(po -> po.setPassword(null));
		return list;
	}

	@Override
	public List<DefaultPartyUserPo> query4RoleAssignation(QueryFilter queryFilter,String roleId,String roleIds){
		// Blank roleIds gives an empty list without querying. A roleId of 0 means every id in
		// roleIds split on commas, so r1,r2 becomes [r1, r2]; any other roleId is used alone.
		if(StringUtil.isBlank(roleIds))
			return new ArrayList<>();
		List<String> ids = new ArrayList<>();
		if("0".equals(roleId)){
			String[] roles = roleIds.split(",");
			for(String id: roles){
				ids.add(id);
			}
		}else
			ids.add(roleId);
		queryFilter.addParamsFilter("roleIds", ids);
		List<DefaultPartyUserPo> list = queryByKey("queryByRoleId" , "queryIdsByRoleId" , queryFilter);
		list.stream().forEach(po -> po.setPassword(null));
		return list;
	}

	@Override
	public List<DefaultPartyUserPo> query4RoleCurrent(QueryFilter queryFilter, String roleId){
		// Blank or 0 returns an empty list here, unlike query4RoleAll, which turns the same input
		// into the hasRole filter. A comma-separated roleId such as r1,r2 is split into [r1, r2]
		// by Arrays.asList, which gives a fixed-size list.
		if(StringUtil.isBlank(roleId) || "0".equals(roleId)){
			return new ArrayList<>();
		}else{
			List<String> roleIds = new ArrayList<>();
			if(roleId.contains(",")){
				roleIds = Arrays.asList(roleId.split(","));
			}else{
				roleIds.add(roleId);
			}
			queryFilter.addParamsFilter("roleIds", roleIds);
			List<DefaultPartyUserPo> list = queryByKey("queryByRoleId" , "queryIdsByRoleId" , queryFilter);
			list.stream().forEach(po -> po.setPassword(null));
			return list;
		}
	}
}
