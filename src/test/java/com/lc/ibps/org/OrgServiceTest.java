package com.lc.ibps.org;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;
import java.util.ServiceLoader;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.api.org.service.IPartyAttrQueryService;
import com.lc.ibps.api.org.service.IPartyAttrService;
import com.lc.ibps.api.org.service.IPartyEmployeeService;
import com.lc.ibps.api.org.service.IPartyEntityMgrService;
import com.lc.ibps.api.org.service.IPartyGroupMgrService;
import com.lc.ibps.api.org.service.IPartyGroupService;
import com.lc.ibps.api.org.service.IPartyPositionMgrService;
import com.lc.ibps.api.org.service.IPartyRelQueryService;
import com.lc.ibps.api.org.service.IPartyRoleBaseQueryService;
import com.lc.ibps.api.org.service.IPartyRoleBaseService;
import com.lc.ibps.api.org.service.IPartyUserBaseService;
import com.lc.ibps.auth.domain.AuthClientUser;
import com.lc.ibps.auth.persistence.entity.AuthClientUserPo;
import com.lc.ibps.base.core.exception.spi.AbstractSpiExceptionService;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.model.OperatorParamter;
import com.lc.ibps.org.executor.LoginExecutors;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;
import com.lc.ibps.org.party.repository.DefaultPartyUserRepository;
import com.lc.ibps.org.party.repository.PartyAttrValueRepository;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyPositionRepository;
import com.lc.ibps.org.spi.SpiUserService;
import com.lc.ibps.org.spi.impl.DefaultSpiUserService;

/**
 * 组织管理服务（经 api 接口）、登录方式与 SPI。
 */
@SpringBootTest
class OrgServiceTest {

	@Resource
	private IPartyGroupMgrService groupMgrService;
	@Resource
	private IPartyGroupService partyGroupService;
	@Resource
	private IPartyPositionMgrService positionMgrService;
	@Resource
	private IPartyRelQueryService partyRelQueryService;
	@Resource
	private IPartyEntityMgrService entityMgrService;
	@Resource
	private IPartyAttrService attrService;
	@Resource
	private IPartyAttrQueryService attrQueryService;
	@Resource
	private IPartyRoleBaseService roleBaseService;
	@Resource
	private IPartyRoleBaseQueryService roleBaseQueryService;
	@Resource
	private IPartyEmployeeService employeeService;
	@Resource
	private IPartyUserBaseService userBaseService;
	@Resource
	private PartyPositionRepository partyPositionRepository;
	@Resource
	private PartyEntityRepository partyEntityRepository;
	@Resource
	private PartyAttrValueRepository partyAttrValueRepository;
	@Resource
	private DefaultPartyUserRepository defaultPartyUserRepository;
	@Resource
	private AuthClientUser authClientUser;

	/**
	 * JUnit creates a new instance for each test method by default, so every test gets its own
	 * tag.
	 */
	private final String tag = UniqueIdUtil.getId();

	/**
	 * Creates a position from JSON, then looks its id up by the tagged alias.
	 */
	private String position(String alias) {
		positionMgrService.createPosition("{\"name\":\"" + alias + "\",\"posAlias\":\"" + alias + tag + "\"}");
		return partyPositionRepository.getByAlias(alias + tag).getId();
	}

	@Test
	void orgServices() {
		String u1 = OrgFixture.employee("u1" + tag), u2 = OrgFixture.employee("u2" + tag);

		groupMgrService.save("{\"name\":\"g\",\"groupAlias\":\"g" + tag + "\"}");
		String group = partyGroupService.getByAlias("g" + tag).getId();
		// Employee ids are passed as one comma-separated string. Removing u2 afterwards leaves
		// only u1 in the group.
		groupMgrService.addEmployee2Group(group, u1 + "," + u2);
		groupMgrService.removeEmployee4Group(group, u2);
		assertEquals(group, partyGroupService.findByUserId(u1).get(0).getId());
		// For a user in no group, the finder is expected to return null rather than an empty list.
		assertNull(partyGroupService.findByUserId(u2));
		// Deleting the group also drops u1's membership, as the null lookup below confirms.
		groupMgrService.deleteGroup(group);
		assertNull(partyGroupService.getByAlias("g" + tag));
		assertNull(partyGroupService.findByUserId(u1));

		String p1 = position("p1"), p2 = position("p2");
		positionMgrService.addEmployee2Position(p1, u1);
		assertTrue(employeeService.getByIdJson(u1).contains(p1));
		positionMgrService.addManager4Position(p1, u1);
		// The principal relation between position and employee exists only while the manager link
		// is set.
		assertNotNull(partyRelQueryService.getByMSB(p1, u1, "principal"));
		positionMgrService.removeManager4Position(p1, u1);
		assertNull(partyRelQueryService.getByMSB(p1, u1, "principal"));
		positionMgrService.addRole2Position(p1, "ra");
		// Adding "ra" and then "rb,ra" leaves "ra,rb": the repeated role is dropped and the new
		// one is appended after the existing one.
		positionMgrService.addRole2Position(p1, "rb,ra");
		assertEquals("ra,rb", partyPositionRepository.get(p1).getRelRoles());
		positionMgrService.move(p1, p2);
		PartyPositionPo moved = partyPositionRepository.get(p1);
		// After the move, p1's path is p2's path followed by a dot and p1's id; if p2's path were
		// P, p1's would be P.p1.
		assertEquals(partyPositionRepository.get(p2).getPath() + "." + p1, moved.getPath());
		positionMgrService.moveAndMoveAsc(p1, p2);
		// p1 is now the only child of p2, so moveAndMoveAsc gives it sort number 1.
		assertEquals(1, partyPositionRepository.get(p1).getSn());
		positionMgrService.addOrg4Position(p1, p2);
		// Removing an org id the position does not have leaves the org set by addOrg4Position in
		// place.
		positionMgrService.removeOrg4Position(p1, "other");
		assertEquals(p2, partyPositionRepository.get(p1).getOrgID());
		positionMgrService.removeOrg(p1);
		assertNull(partyPositionRepository.get(p1).getOrgID());
		positionMgrService.removeEmployee4Position(p1, u1);
		assertFalse(employeeService.getByIdJson(u1).contains(p1));

		String attr = UniqueIdUtil.getId();
		attrService.save("{\"id\":\"" + attr + "\",\"name\":\"n\",\"key\":\"k" + tag + "\",\"partyType\":\"position\"}");
		assertTrue(attrQueryService.get(attr).contains("k" + tag));
		// The second addAttr with the same key replaces the value instead of adding a row. So
		// exactly one value, "w", remains, and it is linked to the attribute definition by id.
		entityMgrService.addAttr(p1, "[{\"key\":\"k" + tag + "\",\"value\":\"v\"}]");
		entityMgrService.addAttr(p1, "[{\"key\":\"k" + tag + "\",\"value\":\"w\"}]");
		// A null key is expected to return the values for every key of the party.
		List<PartyAttrValuePo> values = partyAttrValueRepository.findByPartyIdAttrKey(p1, null);
		assertEquals(1, values.size());
		assertEquals("w", values.get(0).getValue());
		assertEquals(attr, values.get(0).getAttrID());

		// save returns a message string, and the test asserts the success text.
		assertEquals("添加角色成功", roleBaseService.save("{\"name\":\"r\",\"roleAlias\":\"r" + tag + "\"}"));
		String role = partyEntityRepository.getByAliasPartyType("r" + tag, "role").getId();
		roleBaseService.addUser(new String[] { u1 }, role);
		assertTrue(roleBaseQueryService.findRoleByUIDJson(u1).contains(role));
		roleBaseService.removeUser(role, new String[] { u1 });
		assertFalse(roleBaseQueryService.findRoleByUIDJson(u1).contains(role));

		assertEquals("u1" + tag, employeeService.getById(u1).getAccount());
		// Unknown ids give null JSON instead of an exception.
		assertNull(employeeService.getByIdJson("none" + tag));
		assertNull(employeeService.getWithOrgJson("none" + tag));
		userBaseService.deleteByIds(new String[] { u2 });
		assertNull(defaultPartyUserRepository.getByAccount("u2" + tag));
	}

	@Test
	void loginExecutors() {
		// Builds the mobile number from "13" and the last nine characters of the tag. substring
		// throws if the tag has fewer than nine characters.
		String mobile = "13" + tag.substring(tag.length() - 9);
		String id = OrgFixture.employee("login" + tag, mobile);
		// The same id must resolve from the account, the mobile number and the email the fixture
		// builds. An unknown name yields null.
		assertEquals(id, LoginExecutors.login("login" + tag).getId());
		assertEquals(id, LoginExecutors.login(mobile).getId());
		assertEquals(id, LoginExecutors.login("login" + tag + "@x.org").getId());
		assertNull(LoginExecutors.login("nobody" + tag));

		AuthClientUserPo binding = new AuthClientUserPo();
		binding.setClientKey("client" + tag);
		binding.setClientAccount("wx" + tag);
		binding.setAccount("login" + tag);
		authClientUser.create(binding);
		// A client account logs in only together with the matching clientKey parameter; any other
		// key returns null.
		assertEquals(id, LoginExecutors.login("wx" + tag, new OperatorParamter("clientKey", "client" + tag)).getId());
		assertNull(LoginExecutors.login("wx" + tag, new OperatorParamter("clientKey", "other" + tag)));
	}

	@Test
	void serviceLoaders() {
		String id = OrgFixture.employee("spi" + tag);
		// Takes the first SpiUserService registered for ServiceLoader and expects it to be the
		// default implementation. next throws NoSuchElementException if none is registered.
		SpiUserService spi = ServiceLoader.load(SpiUserService.class).iterator().next();
		assertTrue(spi instanceof DefaultSpiUserService);
		assertEquals(id, spi.getByAccount("spi" + tag).getId());
		assertEquals("spi" + tag, spi.get(id).getAccount());

		// Searches the registered exception analysers by class name for the one bound to
		// OrgException. The method returns on the first match, so the AssertionError after the
		// loop fires only when none matches.
		for (AbstractSpiExceptionService s : ServiceLoader.load(AbstractSpiExceptionService.class)) {
			if (s.getClassName().equals(OrgException.class.getName())) {
				// getSecond of the analysis result is expected to carry the exception message.
				assertEquals("坏了", s.doAnalysisWithState(new OrgException("坏了")).getSecond());
				return;
			}
		}
		throw new AssertionError("no OrgException analyser");
	}
}
