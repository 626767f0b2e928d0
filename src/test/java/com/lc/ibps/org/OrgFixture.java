/*
 * Test helpers that create organisation records through domain beans fetched with AppUtil, so
 * static code can call them without injection. employee creates the employee first and then a user
 * record that reuses the generated id. That is why account, mobile and email lookups elsewhere
 * resolve to that same id. role and addUserRole create roles and link them to those users.
 */
package com.lc.ibps.org;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.org.party.domain.DefaultPartyUser;
import com.lc.ibps.org.party.domain.PartyEmployee;
import com.lc.ibps.org.party.domain.PartyRole;
import com.lc.ibps.org.party.domain.PartyUserRole;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;

/**
 * 测试数据：员工（同 id 的账号）、角色、用户角色，经程序的领域对象保存。
 */
final class OrgFixture {

	private OrgFixture() {
	}

	/** 账号为 account、邮箱为 account@x.org 的员工，返回 id。 */
	static String employee(String account, String mobile) {
		PartyEmployeePo e = new PartyEmployeePo();
		e.setName(account);
		e.setAccount(account);
		e.setEmail(account + "@x.org");
		e.setMobile(mobile);
		AppUtil.getBean(PartyEmployee.class).create(e);
		DefaultPartyUserPo u = new DefaultPartyUserPo();
		// This must run after create has assigned the employee id, which the user record then
		// shares.
		u.setId(e.getId());
		u.setAccount(account);
		u.setPassword("p");
		AppUtil.getBean(DefaultPartyUser.class).create(u);
		return e.getId();
	}

	static String employee(String account) {
		return employee(account, null);
	}

	static String role(String alias, String subSystemId) {
		PartyRolePo po = new PartyRolePo();
		po.setName(alias);
		po.setRoleAlias(alias);
		po.setSubSystemId(subSystemId);
		AppUtil.getBean(PartyRole.class).create(po);
		return po.getId();
	}

	static void addUserRole(String userId, String roleId) {
		PartyUserRolePo po = new PartyUserRolePo();
		po.setUserID(userId);
		po.setRoleID(roleId);
		AppUtil.getBean(PartyUserRole.class).create(po);
	}
}
