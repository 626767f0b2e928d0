/*
 * Integration tests for the organisation module, run in a full Spring Boot context against a real
 * database. One fixture (a role, three orgs, positions and seven employees) is built once by
 * tree() and shared by every test, because PER_CLASS gives one test instance and one @BeforeAll
 * run. Every alias and account carries the instance tag, so lookups find only rows made in this
 * run. Tests read the fixture back through repositories, the engine, tree builders and transform
 * utilities. Several tests add rows of their own and some remove them again; the fixture itself is
 * never deleted.
 */
package com.lc.ibps.org.party;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.springframework.boot.test.context.SpringBootTest;

import com.lc.ibps.api.org.constant.PartyAttrDataType;
import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.api.org.engine.IPartyEngine;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.db.mybatis.domain.DefaultPage;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.org.party.builder.PartyEntityBuilder;
import com.lc.ibps.org.party.builder.PartyEntityTreeBuilder;
import com.lc.ibps.org.party.builder.PartyParamsValidator;
import com.lc.ibps.org.party.domain.DefaultPartyUser;
import com.lc.ibps.org.party.domain.PartyAttr;
import com.lc.ibps.org.party.domain.PartyAttrOpt;
import com.lc.ibps.org.party.domain.PartyAttrValue;
import com.lc.ibps.org.party.domain.PartyEmployee;
import com.lc.ibps.org.party.domain.PartyOrg;
import com.lc.ibps.org.party.domain.PartyPosition;
import com.lc.ibps.org.party.domain.PartyRel;
import com.lc.ibps.org.party.domain.PartyRole;
import com.lc.ibps.org.party.domain.PartyUserGroup;
import com.lc.ibps.org.party.domain.PartyUserLimit;
import com.lc.ibps.org.party.domain.PartyUserRole;
import com.lc.ibps.org.party.persistence.dao.PartyUserLimitQueryDao;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;
import com.lc.ibps.org.party.persistence.entity.PartyAttrOptPo;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityTreePo;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;
import com.lc.ibps.org.party.persistence.entity.PartyRelPo;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserLimitPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserRolePo;
import com.lc.ibps.org.party.persistence.helper.PartyEmlpoyeeValidator;
import com.lc.ibps.org.party.persistence.helper.PartyPositionValidator;
import com.lc.ibps.org.party.repository.DefaultPartyUserRepository;
import com.lc.ibps.org.party.repository.PartyAttrRepository;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyPositionRepository;
import com.lc.ibps.org.party.repository.PartyRoleRepository;
import com.lc.ibps.org.party.repository.PartyUserGroupRepository;
import com.lc.ibps.org.party.repository.PartyUserRoleRepository;
import com.lc.ibps.org.party.utils.PartyCacheUtil;
import com.lc.ibps.org.utils.PartyTransUtil;

/**
 * 组织树：根组织 R（角色 A）及其下级 S、另一组织 T；岗位 P1（角色 A）、其下级 P2、属于 R 的 P4。
 * 员工 eR∈R、eS∈S、eP1 在 P1、eP2 在 P2、eP4 在 P4、eD 直接拥有角色 A、eX 无关。
 */
@SpringBootTest
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class PartyTest {

	/**
	 * Domain objects such as PartyOrg and PartyUserRole create and delete rows here, while the
	 * repositories and the DAO serve the reads that the assertions check.
	 */
	@Resource
	private IPartyEngine partyEngine;
	@Resource
	private PartyEmployee partyEmployee;
	@Resource
	private DefaultPartyUser defaultPartyUser;
	@Resource
	private PartyOrg partyOrg;
	@Resource
	private PartyPosition partyPosition;
	@Resource
	private PartyRole partyRole;
	@Resource
	private PartyRel partyRel;
	@Resource
	private PartyUserRole partyUserRole;
	@Resource
	private PartyUserGroup partyUserGroup;
	@Resource
	private PartyUserLimit partyUserLimit;
	@Resource
	private PartyAttr partyAttr;
	@Resource
	private PartyAttrOpt partyAttrOpt;
	@Resource
	private PartyAttrValue partyAttrValue;
	@Resource
	private PartyUserLimitQueryDao partyUserLimitQueryDao;
	@Resource
	private DefaultPartyUserRepository defaultPartyUserRepository;
	@Resource
	private PartyEntityRepository partyEntityRepository;
	@Resource
	private PartyEmployeeRepository partyEmployeeRepository;
	@Resource
	private PartyPositionRepository partyPositionRepository;
	@Resource
	private PartyRoleRepository partyRoleRepository;
	@Resource
	private PartyUserRoleRepository partyUserRoleRepository;
	@Resource
	private PartyUserGroupRepository partyUserGroupRepository;
	@Resource
	private PartyAttrRepository partyAttrRepository;

	/**
	 * Computed once per instance, and PER_CLASS makes a single instance, so every test shares one
	 * tag. It is appended to aliases, accounts and emails so rows left by earlier runs in the same
	 * database neither clash with nor match this run's lookups.
	 */
	private final String tag = UniqueIdUtil.getId();
	/**
	 * Ids of the fixture parties, all assigned by tree() before any test runs.
	 */
	private String roleA, orgR, orgS, orgT, pos1, pos2, pos4;
	private String eR, eS, eP1, eP2, eP4, eD, eX;

	/**
	 * Returns the id that create() set on the po; the alias gets the tag suffix but the display
	 * name does not.
	 */
	private String role(String alias) {
		PartyRolePo po = new PartyRolePo();
		po.setName("角色" + alias);
		po.setRoleAlias(alias + tag);
		partyRole.create(po);
		return po.getId();
	}

	/**
	 * A parentId of "0" marks a top-level org in this fixture; roles is the id of a role bound to
	 * the org, or null. The name is "组织" plus the bare alias, and later tests compare against it
	 * through getOrgName and buildPathName.
	 */
	private String org(String alias, String parentId, String roles) {
		PartyOrgPo po = new PartyOrgPo();
		po.setName("组织" + alias);
		po.setAlias(alias + tag);
		po.setParentId(parentId);
		po.setRelRoles(roles);
		partyOrg.create(po);
		return po.getId();
	}

	/**
	 * orgId ties the position to an org and may be null, as for the P9 and R positions created
	 * later; parentId "0" again means top level.
	 */
	private String position(String alias, String parentId, String orgId, String roles) {
		PartyPositionPo po = new PartyPositionPo();
		po.setName("岗位" + alias);
		po.setPosAlias(alias + tag);
		po.setParentId(parentId);
		po.setOrgID(orgId);
		po.setRelRoles(roles);
		partyPosition.create(po);
		return po.getId();
	}

	/**
	 * Creates the employee and then a login user with the same id and account, so an employee id
	 * also serves as a user id in the user repository and engine lookups.
	 */
	private String employee(String name, String orgId, String positions) {
		String account = name + tag;
		PartyEmployeePo e = new PartyEmployeePo();
		e.setName(name);
		e.setAccount(account);
		e.setEmail(account + "@x.org");
		// The mobile is "1", then the tag's last 8 characters, then the name length, then the
		// name's last character. For "eP1" that is "1", 8 characters, "3", "1": 11 characters in
		// all. The fixture names all differ in that suffix, so each employee gets a distinct
		// mobile. The tag must have at least 8 characters or substring throws.
		e.setMobile("1" + tag.substring(tag.length() - 8) + name.length() + name.charAt(name.length() - 1));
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

	/**
	 * Grants a role straight to a user and returns the po, so callers can compare its generated
	 * id.
	 */
	private PartyUserRolePo userRole(String userId, String roleId) {
		PartyUserRolePo po = new PartyUserRolePo();
		po.setUserID(userId);
		po.setRoleID(roleId);
		partyUserRole.create(po);
		return po;
	}

	@BeforeAll
	void tree() {
		// Parents are created before children because each child needs its parent's id. Role A
		// reaches users by several routes: org R and its child S, position P1 and its child P2,
		// position P4 (which belongs to R although its employee eP4 sits in T), and the direct
		// grant to eD. eX gets no route.
		roleA = role("A");
		orgR = org("R", "0", roleA);
		orgS = org("S", orgR, null);
		orgT = org("T", "0", null);
		pos1 = position("P1", "0", orgT, roleA);
		pos2 = position("P2", pos1, orgT, null);
		pos4 = position("P4", "0", orgR, null);
		eR = employee("eR", orgR, null);
		eS = employee("eS", orgS, null);
		eP1 = employee("eP1", orgT, pos1);
		eP2 = employee("eP2", orgT, pos2);
		eP4 = employee("eP4", orgT, pos4);
		eD = employee("eD", orgT, null);
		eX = employee("eX", orgT, null);
		userRole(eD, roleA);
	}

	/**
	 * Sets make the comparisons independent of order but also merge duplicates, which is why
	 * roleToUsers checks a list size separately.
	 */
	private Set<String> ids(String... ids) {
		return new HashSet<>(Arrays.asList(ids));
	}

	@Test
	void engine() {
		// Holds because employee() gave the user the employee's id.
		assertEquals(eR, partyEngine.getPartyUserService().getByAccount("eR" + tag).getUserId());
		// findAll returns serialized JSON text, so the check is a substring match on the alias
		// field.
		assertTrue(partyEngine.getPartyEntityService().findAll().contains("\"alias\":\"S" + tag + "\""));
	}

	@Test
	void userLookups() {
		// An unknown account yields null rather than an exception.
		assertNull(partyEngine.getPartyUserService().getByAccount("nobody" + tag));
		DefaultPartyUserPo byMail = defaultPartyUserRepository.getByEmail("eS" + tag + "@x.org");
		assertEquals(eS, byMail.getId());
		assertEquals("eS", byMail.getFullname());
		assertEquals(eS, defaultPartyUserRepository.getByMobile(byMail.getMobile()).getId());
		// Mobile lookup matches the whole value: the same mobile with a leading "0" finds nobody.
		assertNull(defaultPartyUserRepository.getByMobile("0" + byMail.getMobile()));
		// findByRoleId returns only direct grants, here eD. findUserByRoleId in roleToUsers also
		// expands through orgs and positions.
		assertEquals(ids(eD), defaultPartyUserRepository.findByRoleId(roleA).stream().map(DefaultPartyUserPo::getId).collect(Collectors.toSet()));
		assertEquals(ids(eP2), defaultPartyUserRepository.findByParty("position", pos2).stream().map(DefaultPartyUserPo::getId).collect(Collectors.toSet()));
		assertEquals(ids(eS), defaultPartyUserRepository.findDialogUserByParam(Collections.singletonMap("account", "eS" + tag), new DefaultPage(1, 5))
				.stream().map(DefaultPartyUserPo::getId).collect(Collectors.toSet()));
		// eD comes first, and the password is null in this query's result.
		List<DefaultPartyUserPo> current = defaultPartyUserRepository.query4RoleCurrent(new DefaultQueryFilter(), roleA);
		assertEquals(eD, current.get(0).getId());
		assertNull(current.get(0).getPassword());
		assertEquals(ids(eS), defaultPartyUserRepository.findByParty("org", orgS).stream().map(DefaultPartyUserPo::getId).collect(Collectors.toSet()));
	}

	@Test
	void roleToUsers() {
		// The role's users come back as one comma-joined id string; the six expected ids follow
		// the routes listed in tree().
		Set<String> users = ids(defaultPartyUserRepository.findUserByRoleId(roleA).split(","));
		assertEquals(ids(eR, eS, eP1, eP2, eP4, eD), users);
		// Without sub-orgs, only R's own member is returned; with them, S's member is added. The
		// size check catches duplicates that the set would hide.
		assertEquals(Arrays.asList(eR), defaultPartyUserRepository.findUserByOrg(orgR, false));
		assertEquals(ids(eR, eS), new HashSet<>(defaultPartyUserRepository.findUserByOrg(orgR, true)));
		assertEquals(2, defaultPartyUserRepository.findUserByOrg(orgR, true).size());
		// An unknown org gives an empty list, not null.
		assertTrue(defaultPartyUserRepository.findUserByOrg("none" + tag, true).isEmpty());
	}

	@Test
	void relations() {
		// An UNDER relation with eR as main party and eS as sub party makes eS a subordinate of
		// eR; the row stays after the test.
		PartyRelPo rel = new PartyRelPo();
		rel.setMainPid(eR);
		rel.setSubPid(eS);
		rel.setBiz(PartyRelType.UNDER.key());
		partyRel.create(rel);
		assertEquals(ids(eS), partyEmployeeRepository.findUnders(eR).stream().map(PartyEmployeePo::getId).collect(Collectors.toSet()));
		assertEquals(ids(eR), partyEmployeeRepository.findSuperiors(eS).stream().map(PartyEmployeePo::getId).collect(Collectors.toSet()));
		assertEquals(eS, defaultPartyUserRepository.findByCurrUserIdRelType(eR, null, PartyRelType.UNDER.key()).get(0).getId());
		assertEquals("组织S", partyEmployeeRepository.getWithOrg(eS).getOrgName());
	}

	@Test
	void userRolesGroupsLimits() {
		// Temporarily grants role A to eX; after the delete below, eD is again the only direct
		// holder.
		PartyUserRolePo ur = userRole(eX, roleA);
		assertEquals(ur.getId(), partyUserRoleRepository.getByUserIdAndRoleId(eX, roleA).getId());
		// Direct holders come back comma-joined, here eD and eX.
		assertEquals(ids(eD, eX), ids(partyUserRoleRepository.getUserIdStr(roleA).split(",")));
		partyUserRole.deleteByURID(eX, roleA);
		assertNull(partyUserRoleRepository.getByUserIdAndRoleId(eX, roleA));
		// With a single holder left there is no separator, so the string equals eD's id.
		assertEquals(eD, partyUserRoleRepository.getUserIdStr(roleA));

		// The group id is only a tagged string; no group row is created for it.
		String group = "g" + tag;
		PartyUserGroupPo ug1 = new PartyUserGroupPo();
		ug1.setUserId(eX);
		ug1.setGroupId(group);
		partyUserGroup.create(ug1);
		PartyUserGroupPo ug2 = new PartyUserGroupPo();
		ug2.setUserId(eD);
		ug2.setGroupId(group);
		partyUserGroup.create(ug2);
		assertEquals(group, partyUserGroupRepository.findByUserId(eX).get(0).getGroupId());
		assertEquals(ug2.getId(), partyUserGroupRepository.getByUGId(eD, group).getId());
		// Deletes every membership of the group except the listed ids, so eX's row goes and eD's
		// stays.
		partyUserGroup.deleteByGroupIdNotIds(group, Collections.singletonList(ug2.getId()));
		assertTrue(partyUserGroupRepository.findByUserId(eX).isEmpty());
		// Deleting by user and group removes eD's row, which leaves the group with no members.
		partyUserGroup.deleteByUGId(eD, group);
		assertTrue(partyUserGroupRepository.findByGroupId(group).isEmpty());

		PartyUserLimitPo limit = new PartyUserLimitPo();
		limit.setAccount("eX" + tag);
		// A login limit for eX's account, removed by account and then checked gone by its own id.
		partyUserLimit.create(limit);
		partyUserLimit.deleteByAccount("eX" + tag);
		assertNull(partyUserLimitQueryDao.get(limit.getId()));
	}

	@Test
	void attributes() {
		// An option-type employee attribute with a single option whose stored value is "2" and
		// label is "二级".
		PartyAttrPo attr = new PartyAttrPo();
		attr.setName("级别");
		attr.setKey("lvl" + tag);
		attr.setPartyType("employee");
		attr.setType("base");
		attr.setDataType(PartyAttrDataType.OPTION.getValue());
		partyAttr.create(attr);
		PartyAttrOptPo opt = new PartyAttrOptPo();
		opt.setAttrId(attr.getId());
		opt.setValue("2");
		opt.setGroupName("二级");
		partyAttrOpt.create(opt);
		PartyAttrValuePo value = new PartyAttrValuePo();
		value.setPartyID(eP1);
		value.setAttrID(attr.getId());
		value.setKey(attr.getKey());
		value.setValue("2");
		partyAttrValue.create(value);

		// The 4Get read shows the option label for eP1's stored "2", while the 4Edit read below
		// shows the raw value.
		PartyAttrPo got = partyAttrRepository.findByPartyTypeUserId4Get("employee", eP1).stream().filter(a -> a.getId().equals(attr.getId())).findFirst().get();
		assertEquals("二级", got.getValues().get(0).getValue());
		assertEquals(1, got.getOptions().size());
		assertEquals("2", partyAttrRepository.findByPartyTypeUserId4Edit("employee", eP1).stream().filter(a -> a.getId().equals(attr.getId())).findFirst().get().getValues().get(0).getValue());
		// findByAttrKeyValue matches on the raw stored value.
		assertEquals(ids(eP1), defaultPartyUserRepository.findByAttrKeyValue(attr.getKey(), "2").stream().map(DefaultPartyUserPo::getId).collect(Collectors.toSet()));

		// 扩展属性条件转为 SQL 条件
		String cond = "[{\"branch\":false,\"compType\":\"and\",\"dataType\":\"option\",\"paramKey\":\"" + attr.getKey() + "\",\"paramCondition\":\"=\",\"paramValue\":\"2\"}]";
		// Only eP1 holds "2". Changing the value to "3" matches nobody, and the data type "money"
		// or the operator "contains" is refused with OrgException.
		assertEquals(ids(eP1), defaultPartyUserRepository.findByUserAttrParam(cond).stream().map(DefaultPartyUserPo::getId).collect(Collectors.toSet()));
		assertTrue(defaultPartyUserRepository.findByUserAttrParam(cond.replace("\"2\"", "\"3\"")).isEmpty());
		assertThrows(OrgException.class, () -> defaultPartyUserRepository.findByUserAttrParam(cond.replace("option", "money")));
		assertThrows(OrgException.class, () -> defaultPartyUserRepository.findByUserAttrParam(cond.replace("\"=\"", "\"contains\"")));
		// 选项值为文字
		PartyAttrValuePo text = new PartyAttrValuePo();
		// The condition also matches a stored text value that is none of the attribute's options.
		// The row is deleted right after, so eP1's value is the only one left for canDelete below.
		text.setPartyID(eP2);
		text.setAttrID(attr.getId());
		text.setKey(attr.getKey());
		text.setValue("高");
		partyAttrValue.create(text);
		assertEquals(ids(eP2), defaultPartyUserRepository.findByUserAttrParam(cond.replace("\"2\"", "\"高\"")).stream().map(DefaultPartyUserPo::getId).collect(Collectors.toSet()));
		partyAttrValue.delete(text.getId());

		// verify：新增时标识已存在、编辑时标识被他人使用都拒绝；自身编辑通过
		assertThrows(OrgException.class, () -> partyAttrRepository.verify(null, attr.getKey()));
		assertThrows(OrgException.class, () -> partyAttrRepository.verify("other", attr.getKey()));
		partyAttrRepository.verify(attr.getId(), attr.getKey());
		// A key nobody uses passes for a new attribute.
		partyAttrRepository.verify(null, "free" + tag);
		// canDelete：有值时拒绝，无值时通过
		OrgException ex = assertThrows(OrgException.class, () -> partyAttrRepository.canDelete(new String[] { attr.getId() }));
		assertTrue(ex.getMessage().contains("级别"));
		partyAttrValue.delete(value.getId());
		partyAttrRepository.canDelete(new String[] { attr.getId() });
	}

	@Test
	void treesAndNames() {
		// S 不在列表中：其下级按路径挂到 R 下
		String orgG = org("G", orgS, null);
		// G is created under S for this test and kept; the list given to the builder holds only R
		// and G.
		List<PartyEntityPo> list = Arrays.asList(partyEntityRepository.get(orgR), partyEntityRepository.get(orgG));
		// The builder adds a node with id "0" at index 0 ahead of the entities.
		List<PartyEntityTreePo> tree = PartyEntityTreeBuilder.buildTreeNoRoot(list, "组织树");
		assertEquals("0", tree.get(0).getId());
		assertEquals(orgR, tree.stream().filter(n -> n.getId().equals(orgG)).findFirst().get().getParentId());
		// A path lists ancestor ids from the top, dot-joined and ending with the entity's own id;
		// depth counts its segments, 3 here.
		assertEquals(orgR + "." + orgS + "." + orgG, partyEntityRepository.get(orgG).getPath());
		assertEquals(3, partyEntityRepository.get(orgG).getDepth());
		// 列表中只有路径首段的上级 R
		assertEquals(orgR, PartyEntityTreeBuilder.buildFilter(Arrays.asList(partyEntityRepository.get(orgR), partyEntityRepository.get(orgG))).get(1).getParentId());
		// build turns the entities into tree nodes and buildTree nests them, so only R stays at
		// top level.
		List<PartyEntityTreePo> nodes = PartyEntityTreeBuilder.build(Arrays.asList(partyEntityRepository.get(orgR), partyEntityRepository.get(orgG)));
		assertEquals(Arrays.asList(orgR), PartyEntityTreeBuilder.buildTree(nodes).stream().map(PartyEntityTreePo::getId).collect(Collectors.toList()));

		// The names of all path members are joined with dots; an unknown id yields an empty
		// result.
		assertEquals("组织R.组织S.组织G", PartyEntityBuilder.buildPathName(orgG));
		assertEquals("", PartyEntityBuilder.buildPathName("none" + tag));
		// Aliases without a match, here the untagged "none", are skipped, so three aliases give
		// two ids.
		assertEquals(orgR + "," + orgS, PartyTransUtil.transAlias2Id("orgSub", new String[] { "R" + tag, "none", "S" + tag }));
		assertEquals(orgR, PartyTransUtil.transAlias2Id("org", new String[] { "R" + tag }));
		// A position may share org R's alias; lookup by type "position" returns the new position's
		// id, not the org's.
		assertEquals(position("R", "0", null, null), PartyTransUtil.transAlias2Id("position", new String[] { "R" + tag }));
		// The org cache already holds G right after it was created.
		assertTrue(PartyCacheUtil.getPartyCache("org").stream().anyMatch(e -> e.getId().equals(orgG)));

		// getTreeByType includes the entity at the given path itself (R), while
		// findByPathPartyType below returns only those beneath it (S and G).
		assertEquals(ids(orgR, orgS, orgG), partyEntityRepository.getTreeByType("org", Collections.singletonList(partyEntityRepository.get(orgR).getPath()))
				.stream().map(PartyEntityTreePo::getId).collect(Collectors.toSet()));
		assertEquals(ids(orgS, orgG), partyEntityRepository.findByPathPartyType(partyEntityRepository.get(orgR).getPath(), "org").stream().map(PartyEntityPo::getId).collect(Collectors.toSet()));
		// The orgs of a user: eR belongs to R only.
		assertEquals(ids(orgR), partyEntityRepository.findByUserIdPartyType(eR, "org").stream().map(PartyEntityPo::getId).collect(Collectors.toSet()));
	}

	@Test
	void refusals() {
		// Creating with a null id and an org alias that is taken is refused; checking the same
		// alias for R itself passes.
		assertThrows(OrgException.class, () -> partyEntityRepository.isAliasExist(null, "R" + tag, "org"));
		partyEntityRepository.isAliasExist(orgR, "R" + tag, "org");
		partyEntityRepository.isAliasExist(null, "R" + tag, "position");
		// P1 still has child P2 and employee eP1 and cannot be deleted, while a new P9 with
		// neither can.
		assertThrows(OrgException.class, () -> partyPositionRepository.canDelete(pos1));
		partyPositionRepository.canDelete(position("P9", "0", null, null));
		// Role A is still bound to org R, position P1 and user eD, and the delete check refuses
		// it.
		assertThrows(OrgException.class, () -> partyRoleRepository.canDelete(new String[] { roleA }));
	}

	@Test
	void validators() {
		// A blank string counts as empty and is refused.
		assertThrows(OrgException.class, () -> PartyParamsValidator.paramValidateObject(" ", "空"));
		assertThrows(OrgException.class, () -> PartyParamsValidator.partyTypeValidate("bad"));
		PartyParamsValidator.partyTypeValidate("org");
		assertThrows(OrgException.class, () -> PartyParamsValidator.partyRelTypeValidate("bad"));
		PartyParamsValidator.partyRelTypeValidate(PartyRelType.UNDER.key());
		assertThrows(OrgException.class, () -> PartyParamsValidator.partyRelTypeNameValidate("bad"));
		// Level -1 is refused and 0 is accepted.
		assertThrows(OrgException.class, () -> PartyParamsValidator.partyRelLevelValidate(-1));
		PartyParamsValidator.partyRelLevelValidate(0);

		PartyEmployeePo e = new PartyEmployeePo();
		e.setName("n");
		e.setStatus("actived");
		e.setGender("male");
		// With account and email still unset, the null check fails.
		assertThrows(OrgException.class, () -> PartyEmlpoyeeValidator.checkNullValue(e));
		e.setEmail("bad");
		// The email "bad" is refused here, then the mobile "12"; a null mobile is accepted later.
		assertThrows(OrgException.class, () -> PartyEmlpoyeeValidator.checkIllegalValue(e));
		e.setEmail("a@b.com");
		e.setMobile("12");
		assertThrows(OrgException.class, () -> PartyEmlpoyeeValidator.checkIllegalValue(e));
		e.setMobile(null);
		e.setAccount("Admin");
		// With every other field valid, the account "Admin" alone makes the combined check fail,
		// while "ok" passes.
		assertThrows(OrgException.class, () -> PartyEmlpoyeeValidator.checkNullAndIllegal(e));
		e.setAccount("ok");
		PartyEmlpoyeeValidator.checkNullAndIllegal(e);

		PartyPositionPo p = new PartyPositionPo();
		p.setName("p");
		p.setParentId("0");
		// A name and parent are set but no alias, so the check refuses; once the alias is added it
		// passes.
		assertThrows(OrgException.class, () -> PartyPositionValidator.checkNullValue(p));
		p.setPosAlias("a");
		PartyPositionValidator.checkNullValue(p);
	}
}
