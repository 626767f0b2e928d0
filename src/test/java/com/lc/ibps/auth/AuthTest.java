package com.lc.ibps.auth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import com.lc.ibps.api.auth.server.IAuthClientQueryService;
import com.lc.ibps.api.auth.server.IAuthClientService;
import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.auth.constants.ApiGrantType;
import com.lc.ibps.auth.constants.ClientStatus;
import com.lc.ibps.auth.domain.AuthApiGrant;
import com.lc.ibps.auth.domain.AuthApiInvoke;
import com.lc.ibps.auth.domain.AuthAppApi;
import com.lc.ibps.auth.domain.AuthClient;
import com.lc.ibps.auth.domain.AuthClientUser;
import com.lc.ibps.auth.persistence.entity.AuthApiGrantPo;
import com.lc.ibps.auth.persistence.entity.AuthApiInvokePo;
import com.lc.ibps.auth.persistence.entity.AuthAppApiPo;
import com.lc.ibps.auth.persistence.entity.AuthAppPo;
import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.auth.persistence.entity.AuthClientUserPo;
import com.lc.ibps.auth.repository.AuthApiGrantRepository;
import com.lc.ibps.auth.repository.AuthApiInvokeRepository;
import com.lc.ibps.auth.repository.AuthAppApiRepository;
import com.lc.ibps.auth.repository.AuthAppRepository;
import com.lc.ibps.auth.repository.AuthClientRepository;
import com.lc.ibps.auth.repository.AuthClientUserRepository;
import com.lc.ibps.auth.service.AuthApiGrantQueryService;
import com.lc.ibps.auth.service.AuthApiGrantService;
import com.lc.ibps.auth.service.AuthAppApiService;
import com.lc.ibps.auth.service.AuthAppQueryService;
import com.lc.ibps.auth.service.AuthAppService;
import com.lc.ibps.base.core.encrypt.EncryptUtil;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.cloud.message.util.MessageQueueProductorUtil;
import com.lc.ibps.cloud.message.util.MessageQueueProductorUtil.Message;
import com.lc.ibps.register.domain.RegData;
import com.lc.ibps.register.persistence.entity.RegDataPo;
import com.sun.net.httpserver.HttpServer;

@SpringBootTest
class AuthTest {

	@Resource
	private AuthAppService authAppService;
	@Resource
	private AuthAppQueryService authAppQueryService;
	@Resource
	private AuthAppRepository authAppRepository;
	@Resource
	private AuthAppApiService authAppApiService;
	@Resource
	private AuthAppApiRepository authAppApiRepository;
	@Resource
	private AuthApiGrantService authApiGrantService;
	@Resource
	private AuthApiGrantQueryService authApiGrantQueryService;
	@Resource
	private AuthApiGrantRepository authApiGrantRepository;
	@Resource
	private IAuthClientService authClientService;
	@Resource
	private IAuthClientQueryService authClientQueryService;
	@Resource
	private AuthClientRepository authClientRepository;
	@Resource
	private AuthClient authClient;
	@Resource
	private AuthApiGrant authApiGrant;
	@Resource
	private AuthAppApi authAppApi;
	@Resource
	private AuthClientUser authClientUser;
	@Resource
	private AuthClientUserRepository authClientUserRepository;
	@Resource
	private AuthApiInvoke authApiInvoke;
	@Resource
	private AuthApiInvokeRepository authApiInvokeRepository;
	@Resource
	private RegData regData;
	@Resource
	private JdbcTemplate jdbcTemplate;

	private static String json(Object... kv) {
		StringBuilder sb = new StringBuilder("{");
		for (int i = 0; i < kv.length; i += 2) {
			sb.append(i == 0 ? "" : ",").append('"').append(kv[i]).append("\":").append(JacksonUtil.toJsonString(kv[i + 1]));
		}
		return sb.append('}').toString();
	}

	private static void assertState(StateEnum state, Runnable call) {
		assertEquals(state.getCode(), assertThrows(BaseException.class, call::run).getState());
	}

	private static Message lastMessage(String content) {
		List<Message> found = MessageQueueProductorUtil.messages().stream().filter(m -> m.getContent().startsWith(content))
				.collect(Collectors.toList());
		return found.isEmpty() ? null : found.get(found.size() - 1);
	}

	private void saveApp(String appKey) {
		authAppService.save(json("appKey", appKey, "appName", appKey));
	}

	@Test
	void appSaveRefusesTakenKey() {
		saveApp("a1.app");
		AuthAppPo app = authAppRepository.getByAppKey("a1.app");
		assertEquals("a1.app", app.getAppName());
		authAppService.save(json("id", app.getId(), "appKey", "a1.app", "appName", "renamed"));
		assertTrue(authAppQueryService.get(app.getId()).contains("renamed"));
		assertState(StateEnum.ILLEGAL_AUTH_APPLICATION_ALREADY_EXISTS, () -> saveApp("a1.app"));

		DefaultQueryFilter filter = new DefaultQueryFilter();
		filter.setPage(null);
		filter.addFilterWithRealValue("APP_KEY_", "a1.app", "a1.app", QueryOP.EQUAL);
		assertEquals(1, JacksonUtil.getDTOList(authAppQueryService.query(filter), AuthAppPo.class).size());
		assertTrue(authAppQueryService.findAll().contains(app.getId()));

		authAppService.deleteByIds(new String[] { app.getId() });
		assertNull(authAppQueryService.get(app.getId()));
	}

	@Test
	void apiCatalogueSavesAndImportsSwaggerInAddAndCoverModes() throws Exception {
		authAppApiService.save(json("appKey", "a2.own", "apiKey", "a2.key", "apiUri", "/x"));
		assertState(StateEnum.ILLEGAL_AUTH_API_ALREADY_EXISTS,
				() -> authAppApiService.save(json("appKey", "a2.own", "apiKey", "a2.key", "apiUri", "/y")));

		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		String v1 = "{\"info\":{\"title\":\"Svc\",\"appId\":\"a2.app\",\"apiPrefix\":\"svc//\"},\"paths\":{"
				+ "\"/a/{id}\":{\"get\":{\"summary\":\"A\"},\"delete\":{\"summary\":\"Del A\"}},\"/b\":{\"post\":{\"summary\":\"B\",\"submitCtrl\":\"Y\"}}}}";
		String v2 = "{\"info\":{\"title\":\"Svc2\",\"appId\":\"a2.app\",\"apiPrefix\":\"/svc\"},\"paths\":{"
				+ "\"/a/{id}\":{\"get\":{\"summary\":\"A2\"}},\"/c\":{\"get\":{\"summary\":\"C\"}}}}";
		for (String[] doc : new String[][] { { "/v1", v1 }, { "/v2", v2 } }) {
			server.createContext(doc[0], ex -> {
				byte[] body = doc[1].getBytes(StandardCharsets.UTF_8);
				ex.sendResponseHeaders(200, body.length);
				ex.getResponseBody().write(body);
				ex.close();
			});
		}
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		try {
			authAppApiService.importApi(base + "/v1", "add");
			assertEquals(Set.of("get_svc_a_id", "delete_svc_a_id", "post_svc_b"), apiKeys("a2.app"));
			AuthAppApiPo b = authAppApiRepository.getByApiKey("post_svc_b");
			assertEquals("/svc", b.getApiPrefix());
			assertEquals("Y", b.getSubmitCtrl());
			assertEquals("Svc", authAppRepository.getByAppKey("a2.app").getAppName());

			authAppApiService.importApi(base + "/v2", "add");
			assertEquals(Set.of("get_svc_a_id", "delete_svc_a_id", "post_svc_b", "get_svc_c"), apiKeys("a2.app"));
			assertEquals("A", authAppApiRepository.getByApiKey("get_svc_a_id").getApiName());

			authAppApiService.importApi(base + "/v2", "cover");
			assertEquals(Set.of("get_svc_a_id", "get_svc_c"), apiKeys("a2.app"));
			assertEquals("A2", authAppApiRepository.getByApiKey("get_svc_a_id").getApiName());
			assertEquals("Svc2", authAppRepository.getByAppKey("a2.app").getAppName());
		} finally {
			server.stop(0);
		}
		assertState(StateEnum.ILLEGAL_AUTH_SWAGGER_ADDRESS, () -> authAppApiService.importApi(base + "/v1", "add"));
		String ownId = authAppApiRepository.getByApiKey("a2.key").getId();
		authAppApiService.deleteByIds(new String[] { ownId });
		assertNull(authAppApiRepository.get(ownId));
	}

	private Set<String> apiKeys(String appKey) {
		return authAppApiRepository.findByAppKey(appKey).stream().map(AuthAppApiPo::getApiKey).collect(Collectors.toSet());
	}

	@Test
	void grantAuditAndPermission() {
		ContextUtil.setCurrentUserId("a3.applicant");
		saveApp("a3.app");
		authAppApiService.save(json("appKey", "a3.app", "apiKey", "a3.user.info", "apiUri", "/user/{id}/info", "httpMethod", "get"));
		String grants = "[" + json("appKey", "a3.app", "apiKey", "a3.user.info") + "]";
		authApiGrantService.grant(ApiGrantType.ROLE.getValue(), "a3.client", grants);

		Message toAdmins = lastMessage("您有新的API授权申请需要审批！");
		assertNotNull(toAdmins);
		assertFalse(toAdmins.getReceivers().isEmpty());
		assertEquals("mail", toAdmins.getMessageType());

		AuthApiGrantPo grant = authApiGrantRepository.findByGrantKeyAppKey("a3.client", "a3.app").get(0);
		assertEquals(ClientStatus.PEDDING.getValue(), grant.getStatus());
		assertEquals("/user/{id}/info", grant.getApiUrl());
		assertEquals("false", authApiGrantQueryService.isPermitted("a3.client", "a3.app", "/user/42/info"));

		authApiGrantService.audit("a3.admin", new String[] { grant.getId() });
		authApiGrantRepository.setForUpdate();
		AuthApiGrantPo audited = authApiGrantRepository.get(grant.getId());
		authApiGrantRepository.removeForUpdate();
		assertEquals(ClientStatus.EFFECT.getValue(), audited.getStatus());
		assertEquals("a3.admin", audited.getAuditBy());
		assertEquals(List.of("a3.applicant"), lastMessage("您的API授权申请已审批通过！").getReceivers());

		assertEquals("true", authApiGrantQueryService.isPermitted("a3.client", "a3.app", "/user/42/info"));
		assertEquals("false", authApiGrantQueryService.isPermitted("a3.client", "a3.app", "/user/42/name"));
		assertEquals("false", authApiGrantQueryService.isPermitted("a3.client", "a3.app", "/user/42"));
		assertEquals("false", authApiGrantQueryService.isPermitted("other.client", "a3.app", "/user/42/info"));

		assertState(StateEnum.ILLEGAL_API_AUTH_STATUS_PENDING_UNREVIEWED,
				() -> authApiGrantService.audit("a3.admin", new String[] { grant.getId() }));

		authApiGrantService.save(json("appKey", "a3.app", "apiKey", "a3.user.info", "grantType", "role", "grantKey", "a3.other",
				"status", ClientStatus.EFFECT.getValue()));
		AuthApiGrantPo applied = authApiGrantRepository.findByGrantKeyAppKey("a3.other", "a3.app").get(0);
		assertEquals(ClientStatus.PEDDING.getValue(), applied.getStatus());
		authApiGrantService.reject("a3.admin", new String[] { applied.getId() }, "no need");
		authApiGrantRepository.setForUpdate();
		assertEquals("no need", authApiGrantRepository.get(applied.getId()).getCause());
		authApiGrantRepository.removeForUpdate();
		assertNotNull(lastMessage("您的API授权申请审核不通过！失败原因：no need"));

		for (String key : new String[] { "a3.json.pass", "a3.json.fail" }) {
			authApiGrantService.save(json("appKey", "a3.app", "apiKey", "a3.user.info", "grantType", "role", "grantKey", key));
		}
		authApiGrantRepository.setForUpdate();
		AuthApiGrantPo pass = authApiGrantRepository.findByGrantKeyAppKey("a3.json.pass", "a3.app").get(0);
		AuthApiGrantPo fail = authApiGrantRepository.findByGrantKeyAppKey("a3.json.fail", "a3.app").get(0);
		authApiGrantRepository.removeForUpdate();
		authApiGrantService.audit("a3.admin", pass.toJsonString());
		fail.setCause("by json");
		authApiGrantService.audit("a3.admin", fail.toJsonString());
		authApiGrantRepository.setForUpdate();
		assertEquals(ClientStatus.EFFECT.getValue(), authApiGrantRepository.get(pass.getId()).getStatus());
		assertEquals(ClientStatus.NOPASS.getValue(), authApiGrantRepository.get(fail.getId()).getStatus());
		authApiGrantRepository.removeForUpdate();
		assertEquals(List.of("a3.applicant"), lastMessage("您的API授权申请审核不通过！失败原因：by json").getReceivers());

		authApiGrantService.deleteByIds(new String[] { grant.getId(), applied.getId() });
		assertTrue(authApiGrantRepository.findByGrantKeyAppKey("a3.client", "a3.app").isEmpty());
		ContextUtil.setCurrentUserId(null);
	}

	@Test
	void grantsInBulkFromResourcesToRoles() {
		saveApp("a3b.app");
		for (String api : new String[] { "one", "two" }) {
			authAppApiService.save(json("appKey", "a3b.app", "apiKey", "a3b." + api, "apiUri", "/" + api));
		}
		DefaultQueryFilter filter = new DefaultQueryFilter();
		filter.setPage(null);
		filter.addFilterWithRealValue("APP_KEY_", "a3b.app", "a3b.app", QueryOP.EQUAL);
		String res = ApiGrantType.RES.getValue(), role = ApiGrantType.ROLE.getValue();
		authApiGrant.addAllApi(filter, res, "a3b.res");
		assertEquals(2, authApiGrantRepository.findByGrantTypeGrantKey(res, "a3b.res", ClientStatus.PEDDING.getValue()).size());
		DefaultQueryFilter unknownColumn = new DefaultQueryFilter();
		unknownColumn.setPage(null);
		unknownColumn.addFilterWithRealValue("STATUS_", "effect", "effect", QueryOP.EQUAL);
		assertThrows(Exception.class, () -> authApiGrant.addAllApi(unknownColumn, res, "a3b.none"));
		assertNotNull(lastMessage("用户【"));
		authApiGrant.passAllByRole(res);
		assertEquals(2, authApiGrantRepository.findByGrantTypeGrantKey(res, "a3b.res", ClientStatus.EFFECT.getValue()).size());

		authAppApi.resSynToRole("a3b.role", new ArrayList<>(List.of("a3b.res")));
		authAppApi.resSynToRole("a3b.role", new ArrayList<>(List.of("a3b.res")));
		assertEquals(2, authApiGrantRepository.findByGrantTypeGrantKeys(role, List.of("a3b.role")).size());
		authAppApiService.deleteByIds(new String[] { authAppApiRepository.getByApiKey("a3b.two").getId() });
		authApiGrant.deleteNoLinkData();
		assertEquals(List.of("a3b.one"), authApiGrantRepository.findByGrantKeyAppKey("a3b.role", "a3b.app").stream()
				.map(AuthApiGrantPo::getApiKey).collect(Collectors.toList()));
		authApiGrant.copy("a3b.copy", "a3b.role");
		assertEquals(Set.of("a3b.one"), authApiGrantRepository.findByGrantTypeGrantKey(role, "a3b.copy", "").stream()
				.map(AuthApiGrantPo::getApiKey).collect(Collectors.toSet()));
		authApiGrant.deleteByGrantTypeAndGrantKey(role, "a3b.copy");
		assertTrue(authApiGrantRepository.findByGrantTypeGrantKey(role, "a3b.copy", "").isEmpty());
	}

	@Test
	void clientSaveAuditRejectResetAndScope() {
		ContextUtil.setCurrentUserId("a5.applicant");
		authClientService.save(json("clientKey", "a5.client", "clientSecret", "s1", "scope", "read", "status", "effect"));
		AuthClientPo client = authClientRepository.getByClientId("a5.client");
		assertEquals(ClientStatus.PEDDING.getValue(), client.getStatus());
		assertNotNull(lastMessage("您有新的接入申请需要审批！"));
		assertState(StateEnum.ILLEGAL_AUTH_APPLICATION_ACCESS_EXISTS,
				() -> authClientService.save(json("clientKey", "a5.client", "clientSecret", "s2")));
		assertFalse(authClientRepository.isValidScope("a5.client", "read"));

		authClientService.audit("a5.admin", new String[] { client.getId() });
		assertEquals(List.of("a5.applicant"), lastMessage("您的接入申请已审批通过！").getReceivers());
		assertTrue(authClientRepository.isValidScope("a5.client", "read"));
		assertFalse(authClientRepository.isValidScope("a5.client", "write"));
		assertFalse(authClientRepository.isValidScope("a5.client", "ead"));
		assertFalse(authClientRepository.isValidScope("a5.none", "read"));
		assertState(StateEnum.ERROR_THIRD_PART_NOT_PENDING_REVIEW,
				() -> authClientService.reject("a5.admin", new String[] { client.getId() }, "late"));

		authClientService.reset(client.getId(), "s9");
		assertNull(authClientQueryService.getByClientIdSecret("a5.client", "s1"));
		assertEquals(client.getId(), AuthClientPo.fromJsonString(authClientQueryService.getByClientIdSecret("a5.client", "s9")).getId());

		authClientService.save(json("clientKey", "a5.rejected", "scope", "read"));
		String rejectedId = authClientRepository.getByClientId("a5.rejected").getId();
		authClientService.reject("a5.admin", new String[] { rejectedId }, "bad");
		AuthClientPo rejected = AuthClientPo.fromJsonString(authClientQueryService.get(rejectedId));
		assertEquals(ClientStatus.NOPASS.getValue(), rejected.getStatus());
		assertEquals("bad", rejected.getCause());
		assertFalse(authClientRepository.isValidScope("a5.rejected", "read"));

		authClientService.deleteByIds(new String[] { rejectedId });
		assertNull(authClientQueryService.getByClientId("a5.rejected"));
		assertState(StateEnum.ERROR_AUTHORITY_ID_EMPTY, () -> authClientService.reset("", "x"));

		Date soon = new Date(System.currentTimeMillis() + 86400000L);
		authClientService.save(json("clientKey", "ibps", "expireTime", soon.getTime()));
		authClient.renewalSystemExpriedTime();
		Date renewed = authClientRepository.getByClientId("ibps").getExpireTime();
		assertTrue(renewed.getTime() - soon.getTime() > 300 * 86400000L);
		ContextUtil.setCurrentUserId(null);
	}

	@Test
	void clientUsersByClientKey() {
		for (String account : new String[] { "a6.x", "a6.y" }) {
			AuthClientUserPo po = new AuthClientUserPo();
			po.setClientKey("a6.client");
			po.setClientAccount(account);
			po.setAccount("local." + account);
			authClientUser.create(po);
		}
		assertEquals(2, authClientUserRepository.findByClientKey("a6.client").size());
		assertEquals("local.a6.y", authClientUserRepository.getByClientKeyAccount("a6.client", "a6.y").getAccount());
		assertNull(authClientUserRepository.getByClientKeyAccount("a6.client", "a6.z"));
	}

	@Test
	void apiInvokeLogStored() {
		AuthApiInvokePo po = new AuthApiInvokePo();
		po.setClientKey("a7.client");
		po.setApiKey("a7.api");
		po.setInvokeTime(new Date());
		po.setCostTime(12L);
		authApiInvoke.create(po);
		assertEquals(Long.valueOf(12), authApiInvokeRepository.get(po.getId()).getCostTime());
		assertFalse(authApiInvokeRepository.isElasticsearchOpenning("query"));
	}

	@Test
	void registrationWrittenThenPasswordUpdated() {
		RegDataPo po = new RegDataPo();
		po.setCompany("O'Brien & Co");
		po.setFullName("a8");
		po.setMobile("13800000008");
		po.setPassWd("first");
		regData.create(po);
		java.util.Map<String, Object> row = jdbcTemplate.queryForMap("SELECT * FROM REGISTER WHERE MOBILE_ = ?", "13800000008");
		assertEquals("O'Brien & Co", row.get("COMPANY_"));
		assertEquals(EncryptUtil.encryptSha256("first"), row.get("PASSWORD_"));
		assertEquals(0, row.get("LOGIN_TIMES_"));
		assertNull(row.get("AREA_"));

		RegDataPo stored = new RegDataPo();
		stored.setId((String) row.get("ID_"));
		stored.setMobile("13800000008");
		stored.setCreateTime((Date) row.get("CREATE_TIME_"));
		stored.setPassWd("second");
		regData.updatePasswd(stored);
		stored.setLoginTimes(3);
		stored.setLastLoginTime(new Date());
		regData.update(stored);
		row = jdbcTemplate.queryForMap("SELECT * FROM REGISTER WHERE ID_ = ?", stored.getId());
		assertEquals(EncryptUtil.encryptSha256("second"), row.get("PASSWORD_"));
		assertEquals(EncryptUtil.encryptSha256("13800000008second" + stored.getCreateTime().getTime()), row.get("DATA_CHECK_"));
		assertEquals(3, row.get("LOGIN_TIMES_"));
	}
}
