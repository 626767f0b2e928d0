/*
 * Writes several kinds of system record through their domain beans and reads them back through
 * repository finders. The records covered are URL permissions with their rules, accepted IP
 * ranges, per-account display schemes and saved advanced queries. Each test checks both the saving
 * path and the filter conditions of the finders. Values built with UniqueIdUtil keep one run's
 * records apart from data already in the same database.
 */
package com.lc.ibps.common.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.common.system.domain.AcceptIp;
import com.lc.ibps.common.system.domain.CustomDataAdvancedQuery;
import com.lc.ibps.common.system.domain.CustomDataDisplayScheme;
import com.lc.ibps.common.system.domain.UrlPermission;
import com.lc.ibps.common.system.domain.UrlRules;
import com.lc.ibps.common.system.persistence.entity.AcceptIpPo;
import com.lc.ibps.common.system.persistence.entity.CustomDataAdvancedQueryPo;
import com.lc.ibps.common.system.persistence.entity.CustomDataDisplaySchemePo;
import com.lc.ibps.common.system.persistence.entity.UrlPermissionPo;
import com.lc.ibps.common.system.persistence.entity.UrlRulesPo;
import com.lc.ibps.common.system.repository.AcceptIpRepository;
import com.lc.ibps.common.system.repository.CustomDataAdvancedQueryRepository;
import com.lc.ibps.common.system.repository.CustomDataDisplaySchemeRepository;
import com.lc.ibps.common.system.repository.UrlPermissionRepository;
import com.lc.ibps.common.system.repository.UrlRulesRepository;

/**
 * URL 权限与规则，允许的 IP，展示方案，高级查询。
 */
@SpringBootTest
class SystemRecordsTest {

	@Resource
	private UrlPermission urlPermission;
	@Resource
	private UrlRules urlRules;
	@Resource
	private UrlPermissionRepository urlPermissionRepository;
	@Resource
	private UrlRulesRepository urlRulesRepository;
	@Resource
	private AcceptIp acceptIp;
	@Resource
	private AcceptIpRepository acceptIpRepository;
	@Resource
	private CustomDataDisplayScheme customDataDisplayScheme;
	@Resource
	private CustomDataDisplaySchemeRepository customDataDisplaySchemeRepository;
	@Resource
	private CustomDataAdvancedQuery customDataAdvancedQuery;
	@Resource
	private CustomDataAdvancedQueryRepository customDataAdvancedQueryRepository;

	/**
	 * Creates a rule with the given enable flag under the given permission. The random path
	 * segment gives each rule its own pattern, so the getRule equality check below picks out
	 * exactly one rule.
	 */
	private UrlRulesPo rule(String permId, String enable) {
		UrlRulesPo rule = new UrlRulesPo();
		rule.setPermId(permId);
		rule.setRule("/api/" + UniqueIdUtil.getId() + "/**");
		rule.setEnable(enable);
		urlRules.create(rule);
		return rule;
	}

	@Test
	void urlRulesByPermissionAndEnableFlag() {
		UrlPermissionPo on = new UrlPermissionPo();
		on.setName("on");
		on.setEnable("1");
		urlPermission.save(on);
		UrlPermissionPo off = new UrlPermissionPo();
		off.setName("off");
		off.setEnable("0");
		urlPermission.save(off);
		// This makes three rules: enabled under on, disabled under on, and enabled under off.
		// getByUrlPerId counts two for on whatever their flag, while getAllByEnableAndPermId
		// narrows this to the single enabled rule under on.
		UrlRulesPo enabled = rule(on.getId(), "1");
		rule(on.getId(), "0");
		rule(off.getId(), "1");

		// Only these two ids are checked, because other enabled permissions may already exist in
		// the store.
		List<String> enabledPerms = urlPermissionRepository.getAllByEnable("1").stream().map(UrlPermissionPo::getId).toList();
		assertTrue(enabledPerms.contains(on.getId()) && !enabledPerms.contains(off.getId()));
		assertEquals(2, urlRulesRepository.getByUrlPerId(on.getId()).size());
		List<UrlRulesPo> rules = urlRulesRepository.getAllByEnableAndPermId("1", on.getId());
		assertEquals(1, rules.size());
		assertEquals(enabled.getRule(), rules.get(0).getRule());
	}

	@Test
	void acceptIpStoredAndQueried() {
		AcceptIpPo po = new AcceptIpPo();
		po.setTitle("lan" + UniqueIdUtil.getId());
		po.setStartIp("10.0.0.1");
		po.setEndIp("10.0.0.255");
		acceptIp.save(po);
		// The second save of the same object, now carrying its id, is expected to update the
		// record rather than add one. The size check of 1 below confirms it.
		po.setEndIp("10.0.0.128");
		acceptIp.save(po);

		DefaultQueryFilter filter = new DefaultQueryFilter();
		// Filters on equality of the TITLE_ column. The unique title allows exactly one match
		// unless the second save inserted a copy.
		filter.addFilterWithRealValue("TITLE_", po.getTitle(), po.getTitle(), QueryOP.EQUAL);
		List<AcceptIpPo> found = acceptIpRepository.query(filter);
		assertEquals(1, found.size());
		assertEquals("10.0.0.128", acceptIpRepository.get(po.getId()).getEndIp());
	}

	@Test
	void displaySchemeByIdentityTypeAccount() {
		String identity = "cd" + UniqueIdUtil.getId();
		// The two schemes share identity and account and differ only in type. A lookup by type
		// therefore picks one of them, and the account-wide finder returns both.
		for (String type : new String[] { "list", "form" }) {
			CustomDataDisplaySchemePo po = new CustomDataDisplaySchemePo();
			po.setIdentity(identity);
			po.setType(type);
			po.setAccount("admin");
			po.setScheme("{\"columns\":[\"" + type + "\"]}");
			customDataDisplayScheme.save(po);
		}
		assertEquals("{\"columns\":[\"form\"]}", customDataDisplaySchemeRepository.getByIdentityTypeAccount(identity, "form", "admin").getScheme());
		// Another account gets null, not the admin scheme.
		assertNull(customDataDisplaySchemeRepository.getByIdentityTypeAccount(identity, "form", "other"));
		assertEquals(2, customDataDisplaySchemeRepository.findByIdentityAccount(identity, "admin").size());
	}

	@Test
	void advancedQueriesByUserAndTemplate() {
		String template = "tpl" + UniqueIdUtil.getId();
		CustomDataAdvancedQueryPo po = new CustomDataAdvancedQueryPo();
		po.setUserId("u1");
		po.setTemplateKey(template);
		po.setName("mine");
		po.setCondition("{\"NAME_\":\"x\"}");
		customDataAdvancedQuery.save(po);

		List<CustomDataAdvancedQueryPo> found = customDataAdvancedQueryRepository.findByUserIdTemplateKey("u1", template);
		assertEquals(1, found.size());
		assertEquals("mine", found.get(0).getName());
		// Saved queries are scoped by user: the same template key under another user id gives an
		// empty list, not null.
		assertTrue(customDataAdvancedQueryRepository.findByUserIdTemplateKey("u2", template).isEmpty());
	}
}
