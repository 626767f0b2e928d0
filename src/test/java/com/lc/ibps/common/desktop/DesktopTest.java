/*
 * Integration tests for the desktop: columns seeded at startup, alias uniqueness, the enabled flag
 * and re-seeding, data from the query strategy, and how a user's desktop is chosen. The choice
 * runs from a saved personal layout, to a managed desktop granted to the user's org, to the
 * default managed desktop, to the classpath template. Layout records and their widths are saved
 * and updated at the end.
 */
package com.lc.ibps.common.desktop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.common.desktop.service.IDesktopColumnService;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.exception.NotRequiredI18nException;
import com.lc.ibps.base.core.util.FileUtil;
import com.lc.ibps.base.db.mybatis.domain.DefaultPage;
import com.lc.ibps.base.framework.page.PageList;
import com.lc.ibps.base.framework.utils.J2CacheUtil;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.common.desktop.constant.DataMode;
import com.lc.ibps.common.desktop.domain.DesktopColumn;
import com.lc.ibps.common.desktop.domain.DesktopLayout;
import com.lc.ibps.common.desktop.domain.DesktopManage;
import com.lc.ibps.common.desktop.domain.DesktopMyLayout;
import com.lc.ibps.common.desktop.persistence.dao.DesktopColumnQueryDao;
import com.lc.ibps.common.desktop.persistence.dao.DesktopLayoutQueryDao;
import com.lc.ibps.common.desktop.persistence.dao.DesktopManageQueryDao;
import com.lc.ibps.common.desktop.persistence.entity.DesktopColumnPo;
import com.lc.ibps.common.desktop.persistence.entity.DesktopLayoutPo;
import com.lc.ibps.common.desktop.persistence.entity.DesktopManagePo;
import com.lc.ibps.common.desktop.persistence.entity.DesktopMyLayoutPo;
import com.lc.ibps.common.desktop.repository.DesktopColumnRepository;
import com.lc.ibps.common.desktop.repository.DesktopMyLayoutRepository;
import com.lc.ibps.common.desktop.strategy.DesktopColumnStrategyFactory;
import com.lc.ibps.org.party.domain.PartyEmployee;
import com.lc.ibps.org.party.domain.PartyOrg;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;

@SpringBootTest
class DesktopTest {

	/**
	 * Aliases of the system columns the tests expect to be seeded with their classpath templates.
	 */
	private static final List<String> SYSTEM_ALIASES = Arrays.asList("welcome", "desktopColumns");

	@Resource
	private DesktopColumn desktopColumn;
	@Resource
	private DesktopColumnRepository desktopColumnRepository;
	@Resource
	private DesktopColumnQueryDao desktopColumnQueryDao;
	@Resource
	private IDesktopColumnService desktopColumnService;
	@Resource
	private DesktopManage desktopManage;
	@Resource
	private DesktopManageQueryDao desktopManageQueryDao;
	@Resource
	private DesktopMyLayout desktopMyLayout;
	@Resource
	private DesktopMyLayoutRepository desktopMyLayoutRepository;
	@Resource
	private DesktopLayout desktopLayout;
	@Resource
	private DesktopLayoutQueryDao desktopLayoutQueryDao;
	@Resource
	private PartyOrg partyOrg;
	@Resource
	private PartyEmployee partyEmployee;

	/**
	 * Reads `desktop/templates/<alias>.ftl` from the classpath; the seeded columns must hold
	 * exactly this text.
	 */
	private static String template(String alias) {
		return FileUtil.readByClassPath("desktop/templates/" + alias + ".ftl");
	}

	/**
	 * Builds an enabled column without saving it; `dataFrom` names the query that the QUERY
	 * strategy runs.
	 */
	private static DesktopColumnPo column(String alias, String dataFrom) {
		DesktopColumnPo po = new DesktopColumnPo();
		po.setAlias(alias);
		po.setName(alias);
		po.setDataFrom(dataFrom);
		po.setIsEnabled("Y");
		return po;
	}

	/**
	 * Creates a default managed desktop. A null `groupId` makes it apply to every user, and an org
	 * id grants it to that org's members, as the tests show.
	 */
	private DesktopManagePo manage(String name, String groupId, String templateHtml, String designHtml) {
		DesktopManagePo po = new DesktopManagePo();
		po.setName(name);
		po.setGroupId(groupId);
		po.setIsDef("Y");
		po.setTemplateHtml(templateHtml);
		po.setDesignHtml(designHtml);
		desktopManage.create(po);
		return po;
	}

	@Test
	void columnsAreSeededAtStartAndKeepUniqueAliases() throws Exception {
		for (String alias : SYSTEM_ALIASES) {
			DesktopColumnPo po = desktopColumnRepository.getByAlias(alias);
			// The seeded system columns carry their template, are enabled, and belong to tenant
			// `"-999"`. The cached column list in region `ibps.desktop` holds at least these two.
			assertEquals(template(alias), po.getTemplateHtml());
			assertEquals("Y", po.getIsEnabled());
			assertEquals("-999", po.getTenantId());
		}
		assertEquals("栏目列表", desktopColumnRepository.getByAlias("desktopColumns").getName());
		assertTrue(((List<?>) J2CacheUtil.getChannel().get("ibps.desktop", "desktop.column").getValue()).size() >= 2);

		DesktopColumnPo own = column("own.column", null);
		desktopColumn.save(own);
		// A new column reusing a system alias is refused with `ERROR_SYSTEM_ALIAS_ALREADY_EXISTS`,
		// while saving `own` again under its own id updates it.
		BaseException taken = assertThrows(BaseException.class, () -> desktopColumn.save(column("welcome", null)));
		assertEquals(StateEnum.ERROR_SYSTEM_ALIAS_ALREADY_EXISTS.getCode(), taken.getState());
		own.setName("renamed");
		desktopColumn.save(own);
		assertEquals("renamed", desktopColumnRepository.get(own.getId()).getName());

		// Disabling hides the column from the lookup for enabled aliases and from
		// `findALLEnabled`, and enabling brings it back.
		desktopColumn.setEnable(own.getId(), "N");
		assertEquals("N", desktopColumnRepository.get(own.getId()).getIsEnabled());
		assertNull(desktopColumnQueryDao.getByAlias("own.column", "Y"));
		assertFalse(desktopColumnQueryDao.findALLEnabled().stream().anyMatch(c -> c.getId().equals(own.getId())));
		desktopColumn.setEnable(own.getId(), "Y");
		assertTrue(desktopColumnQueryDao.findALLEnabled().stream().anyMatch(c -> c.getId().equals(own.getId())));

		// 强制初始化只重建系统栏目；服务为租户重建
		String welcomeId = desktopColumnRepository.getByAlias("welcome").getId();
		desktopColumn.initDesktopColumn(true);
		// Forced init gives `welcome` a new id but leaves the user's own column untouched.
		assertNotEquals(welcomeId, desktopColumnRepository.getByAlias("welcome").getId());
		assertEquals(own.getId(), desktopColumnRepository.getByAlias("own.column").getId());
		for (String alias : SYSTEM_ALIASES) {
			desktopColumn.delete(desktopColumnRepository.getByAlias(alias).getId());
		}
		// After the system columns are deleted, `initTemplate` seeds them again with the given
		// tenant id and the classpath templates.
		desktopColumnService.initTemplate("new.tenant");
		assertEquals("new.tenant", desktopColumnRepository.getByAlias("welcome").getTenantId());
		assertEquals(template("desktopColumns"), desktopColumnRepository.getByAlias("desktopColumns").getTemplateHtml());
	}

	@Test
	void queryColumnDataComesThroughTheFormService() throws Exception {
		// The `desktopColumns` column's query returns row maps keyed by column name, among them
		// the row for itself.
		Object data = DesktopColumnStrategyFactory.get(DataMode.QUERY).getData(desktopColumnRepository.getByAlias("desktopColumns"), new HashMap<>());
		assertTrue(((List<?>) data).stream().anyMatch(row -> "desktopColumns".equals(((Map<?, ?>) row).get("ALIAS_"))));

		NotRequiredI18nException e = assertThrows(NotRequiredI18nException.class,
				() -> DesktopColumnStrategyFactory.get(DataMode.QUERY).getData(column("none.column", "noSuchQuery"), null));
		assertEquals(Integer.valueOf(404), e.getState());
	}

	@Test
	void myDesktopFallsBackFromSavedToGrantedToManagedToTemplate() {
		PartyOrgPo org = new PartyOrgPo();
		org.setName("desk 组织");
		org.setAlias("desk.org");
		partyOrg.create(org);
		PartyEmployeePo employee = new PartyEmployeePo();
		employee.setName("desk 员工");
		employee.setAccount("desk.user");
		employee.setGroupID(org.getId());
		partyEmployee.create(employee);
		String user = employee.getId();
		String sys = "desk.sys";
		// With no layout and no managed desktop, the user gets the `defaultDeskTopPages` template
		// and a null design.
		assertEquals(template("defaultDeskTopPages"), desktopMyLayoutRepository.getMyDesktop(sys, user));
		assertNull(desktopMyLayoutRepository.getLayout(sys, user, Collections.emptyList()).getDesignHtml());

		String design = "<div data-alias=\"welcome\">old</div><div data-alias=\"gone\">x</div>";
		DesktopManagePo def = manage("desk 默认", null, "<p>managed</p>", design);
		assertEquals("<p>managed</p>", desktopMyLayoutRepository.getMyDesktop(sys, user));
		DesktopManagePo granted = manage("desk 授予", org.getId(), "<p>granted</p>", null);
		// A desktop granted to the user's org wins over the default one, while a user outside the
		// org still gets the default.
		assertEquals("<p>granted</p>", desktopMyLayoutRepository.getMyDesktop(sys, user));
		assertEquals("<p>managed</p>", desktopMyLayoutRepository.getMyDesktop(sys, "desk.other"));
		List<DesktopManagePo> page = desktopManageQueryDao.queryList(Collections.singletonMap("name", "desk"), new DefaultPage(1, 1));
		// The name filter matches both desktops, and the total counts every match even though the
		// page holds one row.
		assertEquals(2, ((PageList<DesktopManagePo>) page).getPageResult().getTotalCount());

		List<DesktopColumnPo> columns = Collections.singletonList(desktopColumnRepository.getByAlias("welcome"));
		// The granted desktop has no design, and the design comes back exactly as stored on the
		// default desktop, with no column names filled in.
		assertEquals(design, desktopMyLayoutRepository.getLayout(sys, user, columns).getDesignHtml());

		DesktopMyLayoutPo mine = new DesktopMyLayoutPo();
		mine.setSysAlias(sys);
		mine.setTemplateHtml("<p>mine</p>");
		mine.setDesignHtml(design);
		String id;
		// `save` takes the owner from the current user in the context; `cleanAll` in finally
		// removes it even when an assertion fails.
		ContextUtil.setCurrentUserId(user);
		try {
			desktopMyLayout.save(mine);
			id = desktopMyLayoutRepository.getMyLayout(sys, user).getId();
			assertEquals("<p>mine</p>", desktopMyLayoutRepository.getMyDesktop(sys, user));
			mine.setTemplateHtml("<p>mine again</p>");
			// A second save for the same system and user updates the existing layout; the id
			// checked below stays the same.
			desktopMyLayout.save(mine);
		} finally {
			ContextUtil.cleanAll();
		}
		DesktopMyLayoutPo saved = desktopMyLayoutRepository.getMyLayout(sys, user);
		assertEquals("<p>mine again</p>", saved.getTemplateHtml());
		assertEquals(id, saved.getId());
		assertEquals("<p>mine again</p>", desktopMyLayoutRepository.getMyDesktop(sys, user));
		// 设计页的栏目填上现有栏目的名称，已无的栏目留空
		assertEquals("<div data-alias=\"welcome\">欢迎</div><div data-alias=\"gone\"></div>",
				desktopMyLayoutRepository.getLayout(sys, user, columns).getDesignHtml());

		// Removing the managed desktops does not affect a user who has a saved layout.
		desktopManage.delete(def.getId());
		desktopManage.delete(granted.getId());
		assertEquals("<p>mine again</p>", desktopMyLayoutRepository.getMyDesktop(sys, user));

		DesktopLayoutPo layout = new DesktopLayoutPo();
		layout.setName("desk 两列");
		layout.setCols(2);
		desktopLayout.save(layout);
		layout.setWidth("50%,50%");
		// The first save fills the id, so the second save updates the same record and stores the
		// width.
		desktopLayout.save(layout);
		assertEquals("50%,50%", desktopLayoutQueryDao.get(layout.getId()).getWidth());
	}
}
