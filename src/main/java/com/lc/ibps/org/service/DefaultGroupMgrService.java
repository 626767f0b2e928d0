/*
 * Turns JSON and comma-separated id strings from callers into calls on the PartyGroup domain bean,
 * and uses the group repository for an alias check before saves. Creates and saves parse the JSON
 * into a PartyGroupPo, run isAliasExist on it and then save, while updates go straight to the
 * domain bean. Deletes split the id string and go through the cascade delete, and membership
 * changes check both arguments before passing them on.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.org.service.IPartyGroupMgrService;
import com.lc.ibps.org.party.builder.PartyParamsValidator;
import com.lc.ibps.org.party.domain.PartyGroup;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;
import com.lc.ibps.org.party.repository.PartyGroupRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：用户组管理，

 * </pre>
 */
@Service("groupMgrService")
public class DefaultGroupMgrService implements IPartyGroupMgrService {
	@Resource
	@Lazy
	private PartyGroupRepository partyGroupRepository;
	
	/**
	 * Domain bean that performs every write here; the repository field is used only for the alias
	 * check.
	 */
	@Resource
	@Lazy
	private PartyGroup partyGroup;

	@Override
	public void save(String json) {
		PartyGroupPo partyGroupPo = getGroup(json);
		partyGroupRepository.isAliasExist(partyGroupPo);
		partyGroup.save(partyGroupPo);
	}

	@Override
	public void createGroup(String json) {
		PartyGroupPo partyGroupPo = getGroup(json);
		partyGroupRepository.isAliasExist(partyGroupPo);
		partyGroup.save(partyGroupPo);
	}

	@Override
	public void updateGroup(String json) {
		PartyGroupPo partyGroupPo = getGroup(json);
		partyGroup.update(partyGroupPo);
	}

	@Override
	public void deleteGroup(String ids) {
		PartyParamsValidator.paramValidateObject(ids, "用户组ID为空");
		// String.split drops trailing empty pieces, so "g1,g2," yields [g1, g2], while a leading
		// comma as in ",g1" keeps an empty first id.
		String[] groupIds = ids.split(",");
		deleteByIdsCascade(groupIds);
	}

	@Override
	public void deleteByIdsCascade(String[] ids) {
		partyGroup.deleteByIdsCascade(ids);
	}

	@Override
	public void addEmployee2Group(String id, String users) {
		PartyParamsValidator.paramValidateObject(id, "用户组ID为空");
		PartyParamsValidator.paramValidateObject(users, "用户ID为空");
		partyGroup.addUser(id, users);
	}

	@Override
	public void removeEmployee4Group(String id, String users) {
		PartyParamsValidator.paramValidateObject(id, "用户组ID为空");
		PartyParamsValidator.paramValidateObject(users, "用户ID为空");
		partyGroup.removeUser(id, users);
	}

	private PartyGroupPo getGroup(String json) {
		return PartyGroupPo.fromJsonString(json);
	}

}
