/*
 * Covers serial number rules: Identity saves, recovers and deletes IdentityPo rules, and the
 * repository and IdentityService issue numbers built from a regulation with date placeholders and
 * a zero-padded counter. Each test uses a unique alias, and the expected date part is formatted at
 * run time, since numbers carry the current date.
 */
package com.lc.ibps.common.system;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.common.identity.service.IdentityService;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.common.system.domain.Identity;
import com.lc.ibps.common.system.persistence.entity.IdentityPo;
import com.lc.ibps.common.system.repository.IdentityRepository;

/**
 * 流水号，计数在 127.0.0.1 的 redis-server。
 */
@SpringBootTest
class IdentityTest {

	@Resource
	private Identity identity;
	@Resource
	private IdentityRepository identityRepository;
	@Resource
	private IdentityService identityService;

	/**
	 * With noLength 4, initValue 1 and step 1 the first number is ORD-, today's yyyyMMdd, a dash
	 * and 0001.
	 */
	private IdentityPo rule(String alias) {
		IdentityPo po = new IdentityPo();
		po.setName("order");
		po.setAlias(alias);
		po.setRegulation("ORD-{yyyy}{MM}{dd}-{NO}");
		po.setNoLength(4);
		po.setInitValue(1);
		po.setStep(1);
		identity.save(po);
		return po;
	}

	@Test
	void nextNoIssuesSuccessiveNumbersPreviewsStayRecoverTakesBack() {
		String alias = "serial" + UniqueIdUtil.getId();
		IdentityPo po = rule(alias);
		String p = "ORD-" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "-";

		// nextNo and genNextNo share one counter, so the service call continues at 0002.
		assertEquals(p + "0001", identityRepository.nextNo(alias));
		assertEquals(p + "0002", identityService.genNextNo(alias));

		// The preview methods leave the counter alone: testNextNo and testGetByAlias still show
		// 0001, testAlways lists five successive numbers each followed by <br/>, and the next real
		// nextNo gives 0003.
		assertEquals(p + "0001", identityRepository.testNextNo(alias));
		assertEquals(p + "0001", identityRepository.testGetByAlias(alias));
		assertEquals(p + "0001<br/>" + p + "0002<br/>" + p + "0003<br/>" + p + "0004<br/>" + p + "0005<br/>",
				identityRepository.testAlways(identityRepository.getPoByAlias(alias)));
		assertEquals(p + "0003", identityRepository.nextNo(alias));

		// After recover, getByAlias shows 0003 again, the number nextNo last issued.
		identity.recover(po);
		assertEquals(p + "0003", identityRepository.getByAlias(alias));

		// An unknown alias gives null rather than an exception.
		assertNull(identityRepository.nextNo("absent" + alias));
	}

	@Test
	void takenAliasRefusedAndDeleteGuardedByForms() {
		String alias = "serial" + UniqueIdUtil.getId();
		IdentityPo po = rule(alias);

		// isExistByAlias throws when the alias is taken; isExistByIdAndAlias with the rule's own
		// id does not, and isAliasExist returns the count 1.
		BaseException e = assertThrows(BaseException.class, () -> identityService.isExistByAlias(alias));
		assertEquals(StateEnum.ERROR_IDENTITIFIER_EXIST.getCode(), e.getState().intValue());
		assertDoesNotThrow(() -> identityRepository.isExistByIdAndAlias(alias, po.getId()));
		assertDoesNotThrow(() -> identityService.isExistByAlias("free" + alias));
		assertEquals(1, identityRepository.isAliasExist(alias).intValue());

		IdentityPo used = rule("FORM_USED");
		// Deleting the rule aliased FORM_USED is refused with the form-referenced error, and the
		// rule stays stored.
		e = assertThrows(BaseException.class, () -> identity.delete(used.getId()));
		assertEquals(StateEnum.ERROR_IDENTITIFIER_FORM_REFERENCED_DELETED.getCode(), e.getState().intValue());
		assertNotNull(identityRepository.get(used.getId()));

		identity.delete(po.getId());
		assertNull(identityRepository.getPoByAlias(alias));
	}

	@Test
	void updateKeepsTheCurrentDate() {
		// a rule brought over with its creation time from the day before
		IdentityPo po = new IdentityPo();
		po.setName("copied");
		po.setAlias("serial" + UniqueIdUtil.getId());
		po.setRegulation("{NO}");
		po.setNoLength(4);
		po.setInitValue(1);
		po.setStep(1);
		po.setCreateTime(new Date(System.currentTimeMillis() - 86400000L));
		identity.save(po);
		IdentityPo stored = identityRepository.get(po.getId());
		// curData is set by the first save; saving the loaded rule again must not change it.
		long curData = stored.getCurData().getTime();

		stored.setName("renamed");
		identity.save(stored);
		IdentityPo updated = identityRepository.get(po.getId());
		assertEquals("renamed", updated.getName());
		assertEquals(curData, updated.getCurData().getTime());
	}
}
