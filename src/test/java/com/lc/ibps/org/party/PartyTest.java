package com.lc.ibps.org.party;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

import com.lc.ibps.api.org.engine.IPartyEngine;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.org.party.domain.DefaultPartyUser;
import com.lc.ibps.org.party.domain.PartyEmployee;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.repository.DefaultPartyUserRepository;

@SpringBootTest
class PartyTest {

	@Resource
	private IPartyEngine partyEngine;
	@Resource
	private PartyEmployee partyEmployee;
	@Resource
	private DefaultPartyUser defaultPartyUser;
	@Resource
	private DefaultPartyUserRepository defaultPartyUserRepository;

	private String employee(String account, String orgId, String positions) {
		PartyEmployeePo e = new PartyEmployeePo();
		e.setId(UniqueIdUtil.getId());
		e.setName("N" + account);
		e.setAccount(account);
		e.setEmail(account + "@x.org");
		e.setMobile("139" + Math.abs(account.hashCode() % 100000000));
		e.setGroupID(orgId);
		e.setPositions(positions);
		partyEmployee.create(e);
		DefaultPartyUserPo u = new DefaultPartyUserPo();
		u.setId(e.getId());
		u.setAccount(account);
		u.setPassword("p");
		defaultPartyUser.create(u);
		return e.getId();
	}

	@Test
	void userLookups() {
		String acc = "u" + UniqueIdUtil.getId();
		String id = employee(acc, null, null);
		assertEquals(id, partyEngine.getPartyUserService().getByAccount(acc).getUserId());
		DefaultPartyUserPo byMail = defaultPartyUserRepository.getByEmail(acc + "@x.org");
		assertEquals(id, byMail.getId());
		assertEquals("N" + acc, byMail.getName());
		assertEquals(id, defaultPartyUserRepository.getByMobile(byMail.getMobile()).getId());
		assertNull(partyEngine.getPartyUserService().getByAccount("nobody" + acc));
	}
}
