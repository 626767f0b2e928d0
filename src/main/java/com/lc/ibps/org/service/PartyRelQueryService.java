/*
 * A read-only facade over PartyRelRepository for relation queries. Each method passes its
 * arguments through and returns the result as a string or a boolean.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.api.org.service.IPartyRelQueryService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;
import com.lc.ibps.org.party.repository.PartyRelRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 组织关系对外实现
 * 
 *
 */
@Service
public class PartyRelQueryService implements IPartyRelQueryService {
	@Resource
	@Lazy 
	private PartyRelRepository partyRelRepository;

	@Override
	@SuppressWarnings("rawtypes")
	public String queryPositionRoleRel(String id, Page page){
		List<PartyRelPo> pos = partyRelRepository.queryPositionRoleRel(id, page);
		// A null or empty list gives null. Otherwise the list's toString form is returned, not a
		// JSON array built here.
		return BeanUtils.isEmpty(pos) ? null : pos.toString();
	}
	@Override
	public boolean isExistPosRelation(String id, String roleID, String type){
		return partyRelRepository.isExistPosRelation(id, roleID, type);
	}
	@Override
	public String getByMSB(String mainPid, String subPid, String partyRelType){
		// The relation type arrives as a string and is mapped through PartyRelType.get before the
		// lookup. If no relation is found, the method returns null.
		PartyRelType prt = PartyRelType.get(partyRelType);
		PartyRelPo rel = partyRelRepository.getByMainIdSubIdBiz(mainPid, subPid, prt);
		return BeanUtils.isEmpty(rel) ? null : rel.toJsonString();
	}
}
