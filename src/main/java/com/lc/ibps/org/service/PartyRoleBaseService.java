/*
 * Writes roles. save parses JSON into a PartyRolePo, defaults an empty parent to "0" and checks
 * the alias among role-type entities. It then creates the role when the id is empty or updates it
 * otherwise, and returns a matching message. The remove and user-link methods delegate to the
 * PartyRole domain bean.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.api.org.service.IPartyRoleBaseService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.org.party.domain.PartyRole;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyRoleRepository;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * PartyRoleBaseService
 * 
 *
 */
@Service
public class PartyRoleBaseService implements IPartyRoleBaseService {
	protected Logger logger = LoggerFactory.getLogger(PartyRoleBaseService.class);

	@Resource
	@Lazy
	private PartyRoleRepository partyRoleRepository;

	@Resource
	@Lazy
	private PartyEntityRepository partyEntityRepository;

	@Resource
	@Lazy
	private PartyRole partyRole;

	@Override
	public String save(String jsonData) {
		PartyRolePo po = PartyRolePo.fromJsonString(jsonData);
		String resultMsg = null;
		// 设置所属上级
		if (StringUtil.isEmpty(po.getParentId())) {
			po.setParentId("0");
		}

		// The alias check runs after parent defaulting and before the create/update branch. Its
		// return value is ignored, so only an exception stops the save.
		partyEntityRepository.isAliasExist(po.getId(), po.getRoleAlias(), PartyType.ROLE.getValue());

		// 新增
		if (StringUtil.isEmpty(po.getId())) {
			partyRole.create(po); // new entity need to create
			resultMsg = "添加角色成功";
		} else {
			partyRole.update(po);
			resultMsg = "更新角色成功";
		}

		return resultMsg;
	}

	@Override
	public void remove(String[] ids) {
		// A null or empty ids array throws OrgException before any repository call.
		if (BeanUtils.isEmpty(ids)) {
			throw new OrgException("没有要删除的记录");
		}
		// 删除用户指定的角色_Role人员关系
		partyRoleRepository.canDelete(ids);
		partyRole.deleteByIds(ids);
	}

	@Override
	public void addUser(String[] userIds, String roleId) {
		// The argument order differs between addUser (userIds, roleId) and removeUser (roleId,
		// userIds), and each call passes its arguments on in that order.
		partyRole.addUser(userIds, roleId);
	}

	@Override
	public void removeUser(String roleId, String[] userIds) {
		partyRole.removeUser(roleId, userIds);
	}
}
