/*
 * Answers user-group lookups by id, alias, user account, user id, filter or cascade load, and
 * returns PartyGroup models or their JSON. User-based lookups go from account to user, from the
 * user to membership rows, then to the group ids those rows name, and finally to the group
 * records. The JSON variants wrap the object methods, so their validation and null returns carry
 * over.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.base.model.PartyGroup;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.service.IPartyGroupService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.org.party.builder.PartyParamsValidator;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;
import com.lc.ibps.org.party.repository.DefaultPartyUserRepository;
import com.lc.ibps.org.party.repository.PartyGroupRepository;
import com.lc.ibps.org.party.repository.PartyUserGroupRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：组服务接口实现类
 * </pre>
 */
@Service("partyGroupService")
public class DefaultPartyGroupService implements IPartyGroupService {

	@Resource
	@Lazy
	private PartyGroupRepository partyGroupRepository;
	@Resource
	@Lazy
	private PartyUserGroupRepository partyUserGroupRepository;
	/**
	 * Used only to turn an account into a user id in findByUserAccount.
	 */
	@Resource
	@Lazy
	private DefaultPartyUserRepository defaultUserRepository;

	@Override
	public PartyGroupPo getById(String groupId) {
		PartyParamsValidator.paramValidateObject(groupId, "用户组ID为空");
		return partyGroupRepository.get(groupId);
	}

	@Override
	public PartyGroupPo getByAlias(String alias) {
		PartyParamsValidator.paramValidateObject(alias, "用户组别名为空");
		return partyGroupRepository.getByAlias(alias);
	}

	@Override
	public List<PartyGroup> findByUserAccount(String account) {
		PartyParamsValidator.paramValidateObject(account, "用户账号为空");
		DefaultPartyUserPo user = defaultUserRepository.getByAccount(account);
		// An unknown account gives null, not an empty list.
		if (BeanUtils.isEmpty(user)) {
			return null;
		}
		return findByUserId(user.getUserId());
	}

	@Override
	public List<PartyGroup> findByUserId(String userId) {
		PartyParamsValidator.paramValidateObject(userId, "用户ID为空");
		List<PartyUserGroupPo> ugList = partyUserGroupRepository.findByUserId(userId);
		// No memberships yield null, while memberships whose groups are not found yield an empty
		// list from cast2Model, so callers see two different empty results.
		if (BeanUtils.isEmpty(ugList)) {
			return null;
		}
		// Membership rows for groups g1 and g2 become the ids [g1, g2], which are fetched in one
		// findByIds call.
		List<String> ids = new ArrayList<String>();
		for (PartyUserGroupPo ug : ugList) {
			ids.add(ug.getGroupId());
		}
		return cast2Model(partyGroupRepository.findByIds(ids));
	}

	@Override
	public List<PartyGroup> findAll() {
		return cast2Model(partyGroupRepository.findAll());
	}

	/**
	 * <pre>
	 * 描述：根据id加载一个群组，并加载下级配置
	 * </pre>
	 */
	@Override
	public PartyGroup loadCascadeById(String id) {
		PartyParamsValidator.paramValidateObject(id, "ID为空");
		return partyGroupRepository.loadCascade(id);
	}

	@Override
	public List<PartyGroup> queryByFiler(QueryFilter queryFilter) {
		return cast2Model(partyGroupRepository.query(queryFilter));
	}

	/**
	 * Copies each record into a new list because a List of PartyGroupPo cannot be returned as a
	 * List of PartyGroup, even though each element is one. An empty input returns the immutable
	 * Collections.emptyList instead.
	 */
	private List<PartyGroup> cast2Model(List<PartyGroupPo> groups) {
		List<PartyGroup> res = new ArrayList<PartyGroup>();
		if (BeanUtils.isEmpty(groups)) {
			return Collections.emptyList();
		}
		for (PartyGroupPo po : groups) {
			res.add(po);
		}
		return res;
	}

	@Override
	public String getByIdJson(String groupId) {
		PartyGroupPo group = getById(groupId);
		if (BeanUtils.isEmpty(group)) {
			return null;
		}
		return JacksonUtil.toJsonString(group);
	}

	@Override
	public String getByAliasJson(String alias) {
		PartyGroupPo group = getByAlias(alias);
		if (BeanUtils.isEmpty(group)) {
			return null;
		}
		return JacksonUtil.toJsonString(group);
	}

	@Override
	public String findByUserAccountJson(String account) {
		return JacksonUtil.toJsonString(findByUserAccount(account));
	}

	@Override
	public String findByUserIdJson(String userId) {
		return JacksonUtil.toJsonString(findByUserId(userId));
	}

	@Override
	public String findAllJson() {
		return JacksonUtil.toJsonString(findAll());
	}

	@Override
	public String loadCascade(String id) {
		PartyGroup po = loadCascadeById(id);
		// A missing group gives the text {} here, whereas getByIdJson and getByAliasJson give
		// null.
		return BeanUtils.isEmpty(po) ? "{}" : JacksonUtil.toJsonString(po);
	}

	@Override
	public String query(QueryFilter queryFilter) {
		List<PartyGroupPo> pos = partyGroupRepository.query(queryFilter);
		// Uses the list's toString rather than JacksonUtil, and an empty result gives null.
		return BeanUtils.isEmpty(pos) ? null : pos.toString();
	}

}
