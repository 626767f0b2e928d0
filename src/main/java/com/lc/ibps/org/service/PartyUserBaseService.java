/*
 * Deletes user accounts by passing an id array straight to the PartyUser domain bean. No checks
 * are made on the ids here.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.org.service.IPartyUserBaseService;
import com.lc.ibps.org.party.domain.PartyUser;
import com.lc.ibps.org.party.repository.PartyUserRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 参与者人员账号对外实现
 * 
 *
 */
@Service
public class PartyUserBaseService implements IPartyUserBaseService {
	@Resource
	@Lazy 
	private PartyUserRepository partyUserRepository;
	@Resource
	@Lazy 
	private PartyUser partyUser;
	
	@Override
	public void deleteByIds(String[] ids) {
		partyUser.deleteByIds(ids);
	}

}
