/*
 * Covers the auth and rights side of the organisation module: resource trees, application
 * resources and their favourites, and role-to-resource grants. It also covers role-system links,
 * subsystem trees, password policies and stored role and user rights. Most tests build their own
 * tree through the service layer, then read it back through repositories to check paths, sort
 * numbers and cascading deletes. Operations that depend on the current user get it from
 * ContextUtil, which the AfterEach hook resets so that one test's user does not carry into the
 * next.
 */
package com.lc.ibps.org;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

import com.lc.ibps.api.auth.service.IResourcesQueryService;
import com.lc.ibps.api.auth.service.IResourcesService;
import com.lc.ibps.api.auth.service.ISubSysQueryService;
import com.lc.ibps.api.auth.service.ISubSysService;
import com.lc.ibps.api.auth.service.IUserSecurityQueryService;
import com.lc.ibps.api.auth.service.IUserSecurityService;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.api.org.service.IRoleResourceService;
import com.lc.ibps.api.org.service.IRoleSystemQueryService;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.org.app.domain.AppResFavorites;
import com.lc.ibps.org.app.persistence.entity.AppResFavoritesPo;
import com.lc.ibps.org.app.persistence.entity.AppresPo;
import com.lc.ibps.org.app.repository.AppResFavoritesRepository;
import com.lc.ibps.org.app.repository.AppresRepository;
import com.lc.ibps.org.app.service.AppresService;
import com.lc.ibps.org.auth.domain.ResourcesFavorites;
import com.lc.ibps.org.auth.domain.RoleSystem;
import com.lc.ibps.org.auth.persistence.entity.ResourcesFavoritesPo;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;
import com.lc.ibps.org.auth.persistence.entity.RoleSystemPo;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;
import com.lc.ibps.org.auth.persistence.entity.UserSecurityPo;
import com.lc.ibps.org.auth.repository.ResourcesFavoritesRepository;
import com.lc.ibps.org.auth.repository.ResourcesRepository;
import com.lc.ibps.org.auth.repository.RoleResourceRepository;
import com.lc.ibps.org.auth.repository.RoleSystemRepository;
import com.lc.ibps.org.auth.repository.SubSystemRepository;
import com.lc.ibps.org.domain.PartyRoleRights;
import com.lc.ibps.org.domain.PartyUserRights;
import com.lc.ibps.org.persistence.entity.PartyRoleRightsPo;
import com.lc.ibps.org.persistence.entity.PartyUserRightsPo;
import com.lc.ibps.org.repository.PartyRoleRightsRepository;
import com.lc.ibps.org.repository.PartyUserRightsRepository;

/**
 * 资源、资源与应用资源收藏、角色授权、角色系统、子系统、密码策略，角色与用户的权限。
 */
@SpringBootTest
class OrgTest {

	@Resource
	private IResourcesService resourcesService;
	@Resource
	private IResourcesQueryService resourcesQueryService;
	@Resource
	private ResourcesRepository resourcesRepository;
	@Resource
	private AppresService appresService;
	@Resource
	private AppresRepository appresRepository;
	@Resource
	private AppResFavorites appResFavorites;
	@Resource
	private AppResFavoritesRepository appResFavoritesRepository;
	@Resource
	private ResourcesFavorites resourcesFavorites;
	@Resource
	private ResourcesFavoritesRepository resourcesFavoritesRepository;
	@Resource
	private IRoleResourceService roleResourceService;
	@Resource
	private RoleResourceRepository roleResourceRepository;
	@Resource
	private IRoleSystemQueryService roleSystemQueryService;
	@Resource
	private RoleSystem roleSystem;
	@Resource
	private RoleSystemRepository roleSystemRepository;
	@Resource
	private ISubSysService subSysService;
	@Resource
	private ISubSysQueryService subSysQueryService;
	@Resource
	private SubSystemRepository subSystemRepository;
	@Resource
	private IUserSecurityService userSecurityService;
	@Resource
	private IUserSecurityQueryService userSecurityQueryService;
	@Resource
	private PartyRoleRights partyRoleRights;
	@Resource
	private PartyRoleRightsRepository partyRoleRightsRepository;
	@Resource
	private PartyUserRights partyUserRights;
	@Resource
	private PartyUserRightsRepository partyUserRightsRepository;

	private final String tag = UniqueIdUtil.getId();

	@AfterEach
	void clearUser() {
		ContextUtil.setCurrentUserId(null);
	}

	/**
	 * Saves a resource from a JSON map and returns its id by searching the parent's children for
	 * the tagged alias. An alias starting with "f" marks a folder. The default URL is "/" plus the
	 * tagged alias, which roleRightsPerSystem later matches.
	 */
	private String res(String sys, String parentId, String alias, Integer sn) {
		Map<String, Object> m = new HashMap<>();
		m.put("name", alias);
		m.put("alias", alias + tag);
		m.put("systemId", sys);
		m.put("parentId", parentId);
		m.put("sn", sn);
		m.put("defaultUrl", "/" + alias + tag);
		if (alias.startsWith("f")) {
			m.put("isFolder", "Y");
		}
		resourcesService.save(JacksonUtil.toJsonString(m));
		return resourcesRepository.findByParentIdAndSystemId(parentId, sys).stream()
				.filter(r -> r.getAlias().equals(alias + tag)).findFirst().get().getId();
	}

	@Test
	void resources() throws Exception {
		String sys = "sys" + tag;
		// Builds the tree fA > B > C with D at the top level. C's path is A's path followed by
		// "B." and "C.", so every path ends with a dot.
		String a = res(sys, "0", "fA", 1), b = res(sys, a, "B", 1), c = res(sys, b, "C", 1), d = res(sys, "0", "D", 2);
		assertEquals(resourcesRepository.get(a).getPath() + b + "." + c + ".", resourcesRepository.get(c).getPath());
		// Both saves must throw OrgException. The first repeats alias B under a different parent
		// with a free sort number, and the second repeats sort number 2 at the top level with a
		// new alias.
		assertThrows(OrgException.class, () -> res(sys, d, "B", 5));
		assertThrows(OrgException.class, () -> res(sys, "0", "E", 2));

		// saveSort numbers the given ids from 1 in array order, so D becomes 1 and A becomes 2.
		resourcesService.saveSort(new String[] { d, a });
		assertEquals(1, resourcesRepository.get(d).getSn());
		assertEquals(2, resourcesRepository.get(a).getSn());

		res(sys, d, "G", 1);
		// D already has child G with sort number 1, so B moved under D gets 2. C's path then
		// follows B's new path.
		resourcesService.move(b, sys, d);
		ResourcesPo moved = resourcesRepository.get(b);
		assertEquals(d, moved.getParentId());
		assertEquals(2, moved.getSn());
		assertEquals(moved.getPath() + c + ".", resourcesRepository.get(c).getPath());

		// Exports the top level as XML and imports it under a new system id; the copy holds the
		// two top-level nodes, fA and D.
		String xml = resourcesQueryService.loadXml(sys, "0");
		resourcesService.importRes(xml, "copy" + sys, "0", false);
		assertEquals(2, resourcesRepository.findByParentIdAndSystemId("0", "copy" + sys).size());

		// updateNode is expected to type the folder fA as dir and the leaf C as menu.
		resourcesService.updateNode(sys);
		assertEquals("dir", resourcesRepository.get(a).getResourceType());
		assertEquals("menu", resourcesRepository.get(c).getResourceType());

		// Deleting D with the cascade flag also removes its subtree (B, C and G), which leaves fA
		// as the only top-level node.
		resourcesService.deleteByIds(new String[] { d }, true);
		assertNull(resourcesRepository.get(d));
		assertNull(resourcesRepository.get(b));
		assertNull(resourcesRepository.get(c));
		assertEquals(a, resourcesRepository.findByParentIdAndSystemId("0", sys).get(0).getId());
	}

	/**
	 * Returns the user's favourite sort number for a resource through a map-based query, or null
	 * when no favourite exists.
	 */
	private Integer sn(String user, String resId) {
		Map<String, Object> m = new HashMap<>();
		m.put("currentUserId", user);
		m.put("resId", resId);
		AppResFavoritesPo po = appResFavoritesRepository.getByResIdCreateBy(m);
		return po == null ? null : po.getSn();
	}

	@Test
	void appResourceFavourites() throws Exception {
		String sys = "app" + tag;
		// Imports four flat resources under the root. The test relies on the finder returning them
		// in import order, as a, b, c, d.
		appresService.importRes("<resources><resource name='a' alias='a" + tag + "'/><resource name='b' alias='b" + tag
				+ "'/><resource name='c' alias='c" + tag + "'/><resource name='d' alias='d" + tag + "'/></resources>", sys, "0", false);
		String[] ids = appresRepository.findBySystemIdAndParentId(sys, "0").stream().map(r -> r.getId()).toArray(String[]::new);
		String a = ids[0], b = ids[1], c = ids[2], d = ids[3];

		String user = OrgFixture.employee("fav" + tag);
		String role = OrgFixture.role("fav" + tag, null);
		OrgFixture.addUserRole(user, role);
		// Favourites are accepted only for resources granted through the user's roles, so the role
		// receives all four first.
		roleResourceService.updateResource(role, sys, ids);
		ContextUtil.setCurrentUserId(user);
		// Favourites get sort numbers 1 to 4 in array order, and saving a again is rejected.
		appResFavorites.saveFavorites(user, ids);
		assertEquals(Arrays.asList(1, 2, 3, 4), Arrays.asList(sn(user, a), sn(user, b), sn(user, c), sn(user, d)));
		assertThrows(BaseException.class, () -> appResFavorites.saveFavorites(user, new String[] { a }));

		// Starting from a1 b2 c3 d4, up swaps c with the item above, giving a1 c2 b3 d4. Down on a
		// then gives c1 a2 b3 d4. First on d moves it to 1 and shifts the rest, giving d1 c2 a3
		// b4. Last on c gives d1 a2 b3 c4.
		appResFavorites.sortFavorites(user, "up", new String[] { c });
		assertEquals(Arrays.asList(1, 3, 2, 4), Arrays.asList(sn(user, a), sn(user, b), sn(user, c), sn(user, d)));
		appResFavorites.sortFavorites(user, "down", new String[] { a });
		assertEquals(Arrays.asList(2, 3, 1, 4), Arrays.asList(sn(user, a), sn(user, b), sn(user, c), sn(user, d)));
		appResFavorites.sortFavorites(user, "first", new String[] { d });
		assertEquals(Arrays.asList(3, 4, 2, 1), Arrays.asList(sn(user, a), sn(user, b), sn(user, c), sn(user, d)));
		appResFavorites.sortFavorites(user, "last", new String[] { c });
		assertEquals(Arrays.asList(2, 3, 4, 1), Arrays.asList(sn(user, a), sn(user, b), sn(user, c), sn(user, d)));
		// d is already first, so moving it up is rejected.
		assertThrows(BaseException.class, () -> appResFavorites.sortFavorites(user, "up", new String[] { d }));

		appResFavorites.removeFavorites(user, new String[] { a });
		assertNull(sn(user, a));

		String stranger = OrgFixture.employee("nofav" + tag);
		ContextUtil.setCurrentUserId(stranger);
		// A user with no role granting the resource is refused, and nothing is stored.
		assertThrows(BaseException.class, () -> appResFavorites.saveFavorites(stranger, new String[] { b }));
		assertNull(sn(stranger, b));

		String partial = OrgFixture.employee("part" + tag);
		String narrow = OrgFixture.role("part" + tag, null);
		OrgFixture.addUserRole(partial, narrow);
		roleResourceService.updateResource(narrow, sys, new String[] { b });
		ContextUtil.setCurrentUserId(partial);
		// A grant of b alone does not cover b and c together. The call fails and c gets no
		// favourite.
		assertThrows(BaseException.class, () -> appResFavorites.saveFavorites(partial, new String[] { b, c }));
		assertNull(sn(partial, c));
	}

	@Test
	void appResources() throws Exception {
		String sys = "appres" + tag;
		appresService.importRes("<resources><resource name='a' alias='ra" + tag + "'/><resource name='b' alias='rb" + tag + "'/></resources>", sys, "0", false);
		String[] ids = appresRepository.findBySystemIdAndParentId(sys, "0").stream().map(r -> r.getId()).toArray(String[]::new);
		String a = ids[0], b = ids[1];
		// Sort numbers follow array order. b then moves under a, and its path becomes a's path
		// plus b's id and a dot.
		appresService.saveSort(new String[] { b, a });
		assertEquals(1, appresRepository.get(b).getSn());
		assertEquals(2, appresRepository.get(a).getSn());
		appresService.move(b, sys, a);
		AppresPo moved = appresRepository.get(b);
		assertEquals(a, moved.getParentId());
		assertEquals(appresRepository.get(a).getPath() + b + ".", moved.getPath());
		// After the move b is a leaf, so it is typed menu.
		appresService.updateNode();
		assertEquals("menu", appresRepository.get(b).getResourceType());
		// Deleting a with the cascade flag also removes its child b.
		appresService.deleteById(a, true);
		assertNull(appresRepository.get(a));
		assertNull(appresRepository.get(b));
	}

	@Test
	void resourceFavourites() {
		String user = "rf" + tag;
		// create is given no creator, yet getLastByCreateBy finds the row under the current user
		// set here.
		ContextUtil.setCurrentUserId(user);
		ResourcesFavoritesPo po = new ResourcesFavoritesPo();
		po.setResId("r" + tag);
		po.setSn(1);
		resourcesFavorites.create(po);
		assertEquals(1, resourcesFavoritesRepository.getLastByCreateBy(user).getSn());
		ResourcesFavoritesPo change = new ResourcesFavoritesPo();
		// Update and remove match on resource id plus creator, so the creator is set on this
		// object explicitly.
		change.setCreateBy(user);
		change.setResId("r" + tag);
		change.setSn(7);
		resourcesFavorites.updateByResIdCreateBy(change);
		assertEquals(7, resourcesFavoritesRepository.getLastByCreateBy(user).getSn());
		resourcesFavorites.removeByResIdCreateBy(change);
		assertNull(resourcesFavoritesRepository.getLastByCreateBy(user));
	}

	@Test
	void roleRightsPerSystem() {
		String role = OrgFixture.role("rr" + tag, null), s1 = "s1" + tag;
		String r1 = res(s1, "0", "r1", 1), r2 = res(s1, "0", "r2", 2);
		// Grants are kept per system. Replacing the s1 set with only r2 drops r1 and leaves the s2
		// grant of r3 untouched.
		roleResourceService.updateResource(role, s1, new String[] { r1, r2 });
		roleResourceService.updateResource(role, "s2" + tag, new String[] { "r3" });
		roleResourceService.updateResource(role, s1, new String[] { r2 });
		assertArrayEquals(new String[] { r2 }, roleResourceRepository.getResourceIds(role, s1));
		assertArrayEquals(new String[] { "r3" }, roleResourceRepository.getResourceIds(role, "s2" + tag));
		// Flags are listed for r1 and then r2 under the root; only r2 is still granted.
		assertEquals(Arrays.asList("false", "true"),
				roleResourceRepository.getRoleResDataChecked(role, s1, "0").stream().map(r -> r.getChecked()).collect(Collectors.toList()));

		String user = OrgFixture.employee("rr" + tag);
		OrgFixture.addUserRole(user, role);
		// Through the role, the user's URL set holds only r2's URL, "/" plus its tagged alias as
		// built by res.
		assertEquals("[\"/r2" + tag + "\"]", resourcesQueryService.findUrlSetByUserId(user, false));
		assertEquals(r2, ResourcesPo.fromJsonString(resourcesQueryService.getByUrl("/r2" + tag)).getId());
	}

	@Test
	void roleSystemLinks() {
		String role = OrgFixture.role("rs" + tag, null);
		subSysService.save("{\"name\":\"系统\",\"alias\":\"rs" + tag + "\"}");
		String sys = subSystemRepository.getByAlias("rs" + tag).getId();
		RoleSystemPo po = new RoleSystemPo();
		po.setRoleId(role);
		po.setSystemId(sys);
		roleSystem.create(po);
		// Role ids come back as a JSON array string.
		assertEquals("[\"" + role + "\"]", roleSystemQueryService.findRoleIDsBySysId(sys));
		// getByRoleIds returns a map keyed by role id, and each entry carries the system alias.
		assertEquals("rs" + tag, roleSystemRepository.getByRoleIds(Arrays.asList(role)).get(role).getSystemAlias());
		assertEquals(sys, roleSystemRepository.get(po.getId()).getSystemId());
		// Deleting by role id removes the link row, which is checked here through the row's own
		// id.
		roleSystem.deleteByRoleId(role);
		assertNull(roleSystemRepository.get(po.getId()));
	}

	@Test
	void subsystems() {
		subSysService.save("{\"name\":\"P\",\"alias\":\"p" + tag + "\"}");
		SubSystemPo p = subSystemRepository.getByAlias("p" + tag);
		// A root subsystem's path is just its id. Each child appends a dot and its own id, so G's
		// path reads P.C.G in ids.
		assertEquals(p.getId(), p.getPath());
		subSysService.save("{\"name\":\"C\",\"alias\":\"c" + tag + "\",\"parentId\":\"" + p.getId() + "\"}");
		SubSystemPo c = subSystemRepository.getByAlias("c" + tag);
		assertEquals(p.getId() + "." + c.getId(), c.getPath());
		subSysService.save("{\"name\":\"G\",\"alias\":\"g" + tag + "\",\"parentId\":\"" + c.getId() + "\"}");
		assertEquals(c.getPath() + "." + subSystemRepository.getByAlias("g" + tag).getId(), subSystemRepository.getByAlias("g" + tag).getPath());
		// An unknown parent id is treated like none, so the subsystem gets a root path.
		subSysService.save("{\"name\":\"O\",\"alias\":\"o" + tag + "\",\"parentId\":\"gone\"}");
		SubSystemPo o = subSystemRepository.getByAlias("o" + tag);
		assertEquals(o.getId(), o.getPath());
		// An alias already in use is rejected, even under a different name.
		assertThrows(BaseException.class, () -> subSysService.save("{\"name\":\"X\",\"alias\":\"c" + tag + "\"}"));

		String user = OrgFixture.employee("sub" + tag);
		// A role bound to subsystem P puts P first in that user's subsystem list.
		OrgFixture.addUserRole(user, OrgFixture.role("sub" + tag, p.getId()));
		List<SubSystemPo> mine = JacksonUtil.getDTOList(subSysQueryService.getSubsystemListByUser(false, "sub" + tag), SubSystemPo.class);
		assertEquals(p.getId(), mine.get(0).getId());

		// Cascade delete of C also removes grandchild G but keeps P. The second call, which lists
		// the already deleted C, still removes P.
		subSysService.deleteByIds(new String[] { c.getId() }, true);
		assertNull(subSystemRepository.getByAlias("c" + tag));
		assertNull(subSystemRepository.getByAlias("g" + tag));
		assertEquals(p.getId(), subSystemRepository.getByAlias("p" + tag).getId());
		subSysService.deleteByIds(new String[] { c.getId(), p.getId() }, true);
		assertNull(subSystemRepository.getByAlias("p" + tag));
	}

	private UserSecurityPo policy(String id) {
		return UserSecurityPo.fromJsonString(userSecurityQueryService.get(id));
	}

	@Test
	void passwordPolicies() {
		String a = UniqueIdUtil.getId(), b = UniqueIdUtil.getId();
		userSecurityService.save("{\"id\":\"" + a + "\",\"name\":\"a\",\"isDefault\":\"N\",\"isUseComp\":\"Y\"}");
		userSecurityService.save("{\"id\":\"" + b + "\",\"name\":\"b\",\"isDefault\":\"N\",\"isUseComp\":\"Y\"}");
		// Only one policy is default at a time: making b the default clears a.
		userSecurityService.setDefault(a);
		assertEquals("Y", policy(a).getIsDefault());
		userSecurityService.setDefault(b);
		assertEquals("N", policy(a).getIsDefault());
		assertEquals(b, UserSecurityPo.fromJsonString(userSecurityQueryService.getDefaultUserSecurity()).getId());
		// Disabling b clears both its default flag and its isUseComp flag, so no default policy
		// remains and the query returns null.
		userSecurityService.setUse(b, "N");
		assertEquals("N", policy(b).getIsDefault());
		assertEquals("N", policy(b).getIsUseComp());
		assertNull(userSecurityQueryService.getDefaultUserSecurity());
		userSecurityService.deleteByIds(new String[] { a, b });
		assertNull(userSecurityQueryService.get(a));
	}

	@Test
	void roleAndUserRights() {
		String role = "role" + tag;
		PartyRoleRightsPo first = new PartyRoleRightsPo();
		first.setType("menu");
		first.setRightsId("m1");
		// saveRoleRights replaces the role's whole set. The second call leaves only m2, and an
		// empty list removes everything.
		partyRoleRights.saveRoleRights(new ArrayList<>(Arrays.asList(first)), role);
		PartyRoleRightsPo second = new PartyRoleRightsPo();
		second.setType("menu");
		second.setRightsId("m2");
		partyRoleRights.saveRoleRights(new ArrayList<>(Arrays.asList(second)), role);
		List<PartyRoleRightsPo> stored = partyRoleRightsRepository.findByRoleId(role);
		assertEquals(1, stored.size());
		assertEquals("m2", stored.get(0).getRightsId());
		partyRoleRights.saveRoleRights(new ArrayList<>(), role);
		assertTrue(partyRoleRightsRepository.findByRoleId(role).isEmpty());

		String user = "user" + tag;
		PartyUserRightsPo userRights = new PartyUserRightsPo();
		userRights.setType("menu");
		userRights.setRightsId("m3");
		// User rights follow the same replace-all rule, and an empty list clears them.
		partyUserRights.saveUserRights(new ArrayList<>(Arrays.asList(userRights)), user);
		assertEquals("m3", partyUserRightsRepository.findByUserId(user).get(0).getRightsId());
		partyUserRights.saveUserRights(new ArrayList<>(), user);
		assertTrue(partyUserRightsRepository.findByUserId(user).isEmpty());
	}
}
