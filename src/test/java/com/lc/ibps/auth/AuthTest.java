/*
 * Integration tests for the API authorization module and self-service registration, run against
 * the full Spring context and a shared database. They cover saving apps and API catalogues,
 * importing a Swagger document in add and cover modes, the apply, audit and reject cycle for
 * grants and third-party clients, permission checks against URL templates, bulk grant operations,
 * client users, invoke logs and stored registration rows. Services accept JSON built by a small
 * helper, failures are checked through the state code of BaseException, and notifications are read
 * back from the message producer's recorded list. Each test uses its own keys so its rows do not
 * meet another test's assertions.
 */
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

	/**
	 * Builds a JSON object from alternating keys and values: keys go in unescaped, values are
	 * encoded by JacksonUtil. Example: json("appKey", "a", "n", 1) gives {"appKey":"a","n":1}; no
	 * arguments give {}, and an odd count throws at kv[i + 1].
	 */
	private static String json(Object... kv) {
		StringBuilder sb = new StringBuilder("{");
		for (int i = 0; i < kv.length; i += 2) {
			sb.append(i == 0 ? "" : ",").append('"').append(kv[i]).append("\":").append(JacksonUtil.toJsonString(kv[i + 1]));
		}
		return sb.append('}').toString();
	}

	/**
	 * Passes only if the call throws BaseException carrying exactly that state's code; any other
	 * exception type fails the assertion.
	 */
	private static void assertState(StateEnum state, Runnable call) {
		assertEquals(state.getCode(), assertThrows(BaseException.class, call::run).getState());
	}

	/**
	 * Matches by prefix because reject notices append the cause to a fixed text; returns the
	 * newest matching message, or null when none was sent.
	 */
	private static Message lastMessage(String content) {
		List<Message> found = MessageQueueProductorUtil.messages().stream().filter(m -> m.getContent().startsWith(content))
				.collect(Collectors.toList());
		return found.isEmpty() ? null : found.get(found.size() - 1);
	}

	/**
	 * The app name is set equal to the key, which the name check right after saving relies on.
	 */
	private void saveApp(String appKey) {
		authAppService.save(json("appKey", appKey, "appName", appKey));
	}

	@Test
	void appSaveRefusesTakenKey() {
		saveApp("saved.app");
		AuthAppPo app = authAppRepository.getByAppKey("saved.app");
		assertEquals("saved.app", app.getAppName());
		// Saving with the existing id and the same key renames the app; only a save without id on
		// a taken key is refused.
		authAppService.save(json("id", app.getId(), "appKey", "saved.app", "appName", "renamed"));
		assertTrue(authAppQueryService.get(app.getId()).contains("renamed"));
		assertState(StateEnum.ILLEGAL_AUTH_APPLICATION_ALREADY_EXISTS, () -> saveApp("saved.app"));

		DefaultQueryFilter filter = new DefaultQueryFilter();
		// A null page turns off paging, so the query returns every matching row and the count of 1
		// proves no duplicate app was created.
		filter.setPage(null);
		filter.addFilterWithRealValue("APP_KEY_", "saved.app", "saved.app", QueryOP.EQUAL);
		assertEquals(1, JacksonUtil.getDTOList(authAppQueryService.query(filter), AuthAppPo.class).size());
		assertTrue(authAppQueryService.findAll().contains(app.getId()));

		authAppService.deleteByIds(new String[] { app.getId() });
		assertNull(authAppQueryService.get(app.getId()));
	}

	/**
	 * Serves two Swagger documents from a local server and imports them into the catalogue.
	 * info.appId becomes the app key, info.title the app name, and each path and method becomes
	 * one API.
	 */
	@Test
	void apiCatalogueSavesAndImportsSwaggerInAddAndCoverModes() throws Exception {
		authAppApiService.save(json("appKey", "own.app", "apiKey", "own.key", "apiUri", "/x"));
		assertState(StateEnum.ILLEGAL_AUTH_API_ALREADY_EXISTS,
				() -> authAppApiService.save(json("appKey", "own.app", "apiKey", "own.key", "apiUri", "/y")));

		// Port 0 lets the system pick a free port, read back from the server address.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The prefix "svc//" is normalized to "/svc" on import; an API key joins method, prefix
		// and path segments with braces removed, e.g. get + svc + /a/{id} gives get_svc_a_id.
		String v1 = "{\"info\":{\"title\":\"Svc\",\"appId\":\"swagger.app\",\"apiPrefix\":\"svc//\"},\"paths\":{"
				+ "\"/a/{id}\":{\"get\":{\"summary\":\"A\"},\"delete\":{\"summary\":\"Del A\"}},\"/b\":{\"post\":{\"summary\":\"B\",\"submitCtrl\":\"Y\"}}}}";
		String v2 = "{\"info\":{\"title\":\"Svc2\",\"appId\":\"swagger.app\",\"apiPrefix\":\"/svc\"},\"paths\":{"
				+ "\"/a/{id}\":{\"get\":{\"summary\":\"A2\"}},\"/c\":{\"get\":{\"summary\":\"C\"}}}}";
		// Each context returns its fixed document as a UTF-8 body with status 200.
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
			assertEquals(Set.of("get_svc_a_id", "delete_svc_a_id", "post_svc_b"), apiKeys("swagger.app"));
			AuthAppApiPo b = authAppApiRepository.getByApiKey("post_svc_b");
			assertEquals("/svc", b.getApiPrefix());
			assertEquals("Y", b.getSubmitCtrl());
			assertEquals("Svc", authAppRepository.getByAppKey("swagger.app").getAppName());

			// Add mode keeps existing APIs and only inserts new keys, so get_svc_a_id keeps its
			// old name A and get_svc_c is added.
			authAppApiService.importApi(base + "/v2", "add");
			assertEquals(Set.of("get_svc_a_id", "delete_svc_a_id", "post_svc_b", "get_svc_c"), apiKeys("swagger.app"));
			assertEquals("A", authAppApiRepository.getByApiKey("get_svc_a_id").getApiName());

			// Cover mode replaces the app's APIs with those in the document, dropping
			// delete_svc_a_id and post_svc_b, updating names and renaming the app.
			authAppApiService.importApi(base + "/v2", "cover");
			assertEquals(Set.of("get_svc_a_id", "get_svc_c"), apiKeys("swagger.app"));
			assertEquals("A2", authAppApiRepository.getByApiKey("get_svc_a_id").getApiName());
			assertEquals("Svc2", authAppRepository.getByAppKey("swagger.app").getAppName());
		} finally {
			server.stop(0);
		}
		// The server is stopped by now, so an unreachable document address fails with its own
		// state.
		assertState(StateEnum.ILLEGAL_AUTH_SWAGGER_ADDRESS, () -> authAppApiService.importApi(base + "/v1", "add"));
		String ownId = authAppApiRepository.getByApiKey("own.key").getId();
		authAppApiService.deleteByIds(new String[] { ownId });
		assertNull(authAppApiRepository.get(ownId));
	}

	private Set<String> apiKeys(String appKey) {
		return authAppApiRepository.findByAppKey(appKey).stream().map(AuthAppApiPo::getApiKey).collect(Collectors.toSet());
	}

	@Test
	void grantAuditAndPermission() {
		// The current user becomes the applicant, who later receives the approval notice.
		ContextUtil.setCurrentUserId("grant.applicant");
		saveApp("grant.app");
		authAppApiService.save(json("appKey", "grant.app", "apiKey", "grant.user.info", "apiUri", "/user/{id}/info", "httpMethod", "get"));
		String grants = "[" + json("appKey", "grant.app", "apiKey", "grant.user.info") + "]";
		// Applies for the listed APIs for a role-type grantee; each grant starts pending and
		// admins are notified by mail.
		authApiGrantService.grant(ApiGrantType.ROLE.getValue(), "grant.client", grants);

		Message toAdmins = lastMessage("您有新的API授权申请需要审批！");
		assertNotNull(toAdmins);
		assertFalse(toAdmins.getReceivers().isEmpty());
		assertEquals("mail", toAdmins.getMessageType());

		AuthApiGrantPo grant = authApiGrantRepository.findByGrantKeyAppKey("grant.client", "grant.app").get(0);
		assertEquals(ClientStatus.PEDDING.getValue(), grant.getStatus());
		// The grant copies the API's URI template as its URL.
		assertEquals("/user/{id}/info", grant.getApiUrl());
		// Pending grants do not permit access.
		assertEquals("false", authApiGrantQueryService.isPermitted("grant.client", "grant.app", "/user/42/info"));

		authApiGrantService.audit("grant.admin", new String[] { grant.getId() });
		// Each read between setForUpdate and removeForUpdate is bracketed by the pair, and the
		// pair is always closed before the next service call.
		authApiGrantRepository.setForUpdate();
		AuthApiGrantPo audited = authApiGrantRepository.get(grant.getId());
		authApiGrantRepository.removeForUpdate();
		assertEquals(ClientStatus.EFFECT.getValue(), audited.getStatus());
		assertEquals("grant.admin", audited.getAuditBy());
		assertEquals(List.of("grant.applicant"), lastMessage("您的API授权申请已审批通过！").getReceivers());

		// The template /user/{id}/info matches /user/42/info only: a different last segment, fewer
		// segments or another grantee all give "false".
		assertEquals("true", authApiGrantQueryService.isPermitted("grant.client", "grant.app", "/user/42/info"));
		assertEquals("false", authApiGrantQueryService.isPermitted("grant.client", "grant.app", "/user/42/name"));
		assertEquals("false", authApiGrantQueryService.isPermitted("grant.client", "grant.app", "/user/42"));
		assertEquals("false", authApiGrantQueryService.isPermitted("other.client", "grant.app", "/user/42/info"));

		// A grant that is no longer pending cannot be audited again.
		assertState(StateEnum.ILLEGAL_API_AUTH_STATUS_PENDING_UNREVIEWED,
				() -> authApiGrantService.audit("grant.admin", new String[] { grant.getId() }));

		// The status passed in is ignored; a saved grant is always stored as pending.
		authApiGrantService.save(json("appKey", "grant.app", "apiKey", "grant.user.info", "grantType", "role", "grantKey", "grant.other",
				"status", ClientStatus.EFFECT.getValue()));
		AuthApiGrantPo applied = authApiGrantRepository.findByGrantKeyAppKey("grant.other", "grant.app").get(0);
		assertEquals(ClientStatus.PEDDING.getValue(), applied.getStatus());
		// Rejecting stores the cause and sends the applicant a notice ending with it.
		authApiGrantService.reject("grant.admin", new String[] { applied.getId() }, "no need");
		authApiGrantRepository.setForUpdate();
		assertEquals("no need", authApiGrantRepository.get(applied.getId()).getCause());
		authApiGrantRepository.removeForUpdate();
		assertNotNull(lastMessage("您的API授权申请审核不通过！失败原因：no need"));

		for (String key : new String[] { "grant.json.pass", "grant.json.fail" }) {
			authApiGrantService.save(json("appKey", "grant.app", "apiKey", "grant.user.info", "grantType", "role", "grantKey", key));
		}
		authApiGrantRepository.setForUpdate();
		AuthApiGrantPo pass = authApiGrantRepository.findByGrantKeyAppKey("grant.json.pass", "grant.app").get(0);
		AuthApiGrantPo fail = authApiGrantRepository.findByGrantKeyAppKey("grant.json.fail", "grant.app").get(0);
		authApiGrantRepository.removeForUpdate();
		// Auditing from JSON passes a grant without a cause and rejects one that carries a cause,
		// notifying the applicant with that cause.
		authApiGrantService.audit("grant.admin", pass.toJsonString());
		fail.setCause("by json");
		authApiGrantService.audit("grant.admin", fail.toJsonString());
		authApiGrantRepository.setForUpdate();
		assertEquals(ClientStatus.EFFECT.getValue(), authApiGrantRepository.get(pass.getId()).getStatus());
		assertEquals(ClientStatus.NOPASS.getValue(), authApiGrantRepository.get(fail.getId()).getStatus());
		authApiGrantRepository.removeForUpdate();
		assertEquals(List.of("grant.applicant"), lastMessage("您的API授权申请审核不通过！失败原因：by json").getReceivers());

		// Deleting both role grants leaves none for grant.client.
		authApiGrantService.deleteByIds(new String[] { grant.getId(), applied.getId() });
		assertTrue(authApiGrantRepository.findByGrantKeyAppKey("grant.client", "grant.app").isEmpty());
		// Resets the context user set at the start of the test.
		ContextUtil.setCurrentUserId(null);
	}

	/**
	 * Runs the bulk operations on grants: grant all filtered APIs, pass all, sync resources to a
	 * role, prune orphans, copy and delete by grantee.
	 */
	@Test
	void grantsInBulkFromResourcesToRoles() {
		saveApp("bulk.app");
		for (String api : new String[] { "one", "two" }) {
			authAppApiService.save(json("appKey", "bulk.app", "apiKey", "bulk." + api, "apiUri", "/" + api));
		}
		DefaultQueryFilter filter = new DefaultQueryFilter();
		filter.setPage(null);
		filter.addFilterWithRealValue("APP_KEY_", "bulk.app", "bulk.app", QueryOP.EQUAL);
		String res = ApiGrantType.RES.getValue(), role = ApiGrantType.ROLE.getValue();
		// One pending resource grant is created for each API the filter matches, two here.
		authApiGrant.addAllApi(filter, res, "bulk.res");
		assertEquals(2, authApiGrantRepository.findByGrantTypeGrantKey(res, "bulk.res", ClientStatus.PEDDING.getValue()).size());
		DefaultQueryFilter unknownColumn = new DefaultQueryFilter();
		unknownColumn.setPage(null);
		// STATUS_ is a filter column that the API query cannot use here, so the bulk grant throws.
		unknownColumn.addFilterWithRealValue("STATUS_", "effect", "effect", QueryOP.EQUAL);
		assertThrows(Exception.class, () -> authApiGrant.addAllApi(unknownColumn, res, "bulk.none"));
		// Only checks that some message beginning with "用户【" has been recorded.
		assertNotNull(lastMessage("用户【"));
		// Turns every pending grant of the resource type into an effective one.
		authApiGrant.passAllByRole(res);
		assertEquals(2, authApiGrantRepository.findByGrantTypeGrantKey(res, "bulk.res", ClientStatus.EFFECT.getValue()).size());

		authAppApi.resSynToRole("bulk.role", new ArrayList<>(List.of("bulk.res")));
		// Syncing the same resource twice still leaves two role grants, so repeats add no
		// duplicates.
		authAppApi.resSynToRole("bulk.role", new ArrayList<>(List.of("bulk.res")));
		assertEquals(2, authApiGrantRepository.findByGrantTypeGrantKeys(role, List.of("bulk.role")).size());
		authAppApiService.deleteByIds(new String[] { authAppApiRepository.getByApiKey("bulk.two").getId() });
		// After bulk.two is deleted, its grant has no API left and is removed, leaving only
		// bulk.one.
		authApiGrant.deleteNoLinkData();
		assertEquals(List.of("bulk.one"), authApiGrantRepository.findByGrantKeyAppKey("bulk.role", "bulk.app").stream()
				.map(AuthApiGrantPo::getApiKey).collect(Collectors.toList()));
		// Copies the grants of bulk.role to the new grantee bulk.copy.
		authApiGrant.copy("bulk.copy", "bulk.role");
		assertEquals(Set.of("bulk.one"), authApiGrantRepository.findByGrantTypeGrantKey(role, "bulk.copy", "").stream()
				.map(AuthApiGrantPo::getApiKey).collect(Collectors.toSet()));
		authApiGrant.deleteByGrantTypeAndGrantKey(role, "bulk.copy");
		assertTrue(authApiGrantRepository.findByGrantTypeGrantKey(role, "bulk.copy", "").isEmpty());
	}

	/**
	 * Runs a third-party client through apply, audit, scope checks, secret reset, reject, delete
	 * and the system client's renewal.
	 */
	@Test
	void clientSaveAuditRejectResetAndScope() {
		ContextUtil.setCurrentUserId("third.applicant");
		// The status passed in is ignored: a new client is stored pending and admins are notified.
		authClientService.save(json("clientKey", "third.client", "clientSecret", "s1", "scope", "read", "status", "effect"));
		AuthClientPo client = authClientRepository.getByClientId("third.client");
		assertEquals(ClientStatus.PEDDING.getValue(), client.getStatus());
		assertNotNull(lastMessage("您有新的接入申请需要审批！"));
		assertState(StateEnum.ILLEGAL_AUTH_APPLICATION_ACCESS_EXISTS,
				() -> authClientService.save(json("clientKey", "third.client", "clientSecret", "s2")));
		// A pending client has no valid scope yet.
		assertFalse(authClientRepository.isValidScope("third.client", "read"));

		authClientService.audit("third.admin", new String[] { client.getId() });
		assertEquals(List.of("third.applicant"), lastMessage("您的接入申请已审批通过！").getReceivers());
		assertTrue(authClientRepository.isValidScope("third.client", "read"));
		assertFalse(authClientRepository.isValidScope("third.client", "write"));
		// Scope matching is exact: "ead" is not accepted just because it is part of "read".
		assertFalse(authClientRepository.isValidScope("third.client", "ead"));
		assertFalse(authClientRepository.isValidScope("third.none", "read"));
		// Only pending clients can be rejected.
		assertState(StateEnum.ERROR_THIRD_PART_NOT_PENDING_REVIEW,
				() -> authClientService.reject("third.admin", new String[] { client.getId() }, "late"));

		// After reset the old secret no longer finds the client and the new one does.
		authClientService.reset(client.getId(), "s9");
		assertNull(authClientQueryService.getByClientIdSecret("third.client", "s1"));
		assertEquals(client.getId(), AuthClientPo.fromJsonString(authClientQueryService.getByClientIdSecret("third.client", "s9")).getId());

		authClientService.save(json("clientKey", "third.rejected", "scope", "read"));
		String rejectedId = authClientRepository.getByClientId("third.rejected").getId();
		authClientService.reject("third.admin", new String[] { rejectedId }, "bad");
		AuthClientPo rejected = AuthClientPo.fromJsonString(authClientQueryService.get(rejectedId));
		assertEquals(ClientStatus.NOPASS.getValue(), rejected.getStatus());
		assertEquals("bad", rejected.getCause());
		assertFalse(authClientRepository.isValidScope("third.rejected", "read"));

		authClientService.deleteByIds(new String[] { rejectedId });
		assertNull(authClientQueryService.getByClientId("third.rejected"));
		assertState(StateEnum.ERROR_AUTHORITY_ID_EMPTY, () -> authClientService.reset("", "x"));

		// soon is now plus one day (86,400,000 ms).
		Date soon = new Date(System.currentTimeMillis() + 86400000L);
		authClientService.save(json("clientKey", "ibps", "expireTime", soon.getTime()));
		// Renewal pushes the expiry of the client keyed ibps more than 300 days past soon.
		authClient.renewalSystemExpriedTime();
		Date renewed = authClientRepository.getByClientId("ibps").getExpireTime();
		assertTrue(renewed.getTime() - soon.getTime() > 300 * 86400000L);
		ContextUtil.setCurrentUserId(null);
	}

	/**
	 * Maps accounts on a client side to local accounts and looks them up by client key.
	 */
	@Test
	void clientUsersByClientKey() {
		for (String account : new String[] { "users.x", "users.y" }) {
			AuthClientUserPo po = new AuthClientUserPo();
			po.setClientKey("users.client");
			po.setClientAccount(account);
			po.setAccount("local." + account);
			authClientUser.create(po);
		}
		assertEquals(2, authClientUserRepository.findByClientKey("users.client").size());
		// The lookup uses the client-side account (users.y) and returns the mapped local account;
		// an unknown one gives null.
		assertEquals("local.users.y", authClientUserRepository.getByClientKeyAccount("users.client", "users.y").getAccount());
		assertNull(authClientUserRepository.getByClientKeyAccount("users.client", "users.z"));
	}

	/**
	 * The invoke log row is read back from the database; without the startup property,
	 * Elasticsearch querying stays off.
	 */
	@Test
	void apiInvokeLogStored() {
		AuthApiInvokePo po = new AuthApiInvokePo();
		po.setClientKey("invoke.client");
		po.setApiKey("invoke.api");
		po.setInvokeTime(new Date());
		po.setCostTime(12L);
		authApiInvoke.create(po);
		assertEquals(Long.valueOf(12), authApiInvokeRepository.get(po.getId()).getCostTime());
		assertFalse(authApiInvokeRepository.isElasticsearchOpenning("query"));
	}

	@Test
	void registrationWrittenThenPasswordUpdated() {
		RegDataPo po = new RegDataPo();
		// The apostrophe and ampersand must come back unchanged, so the value is not cut or
		// altered on the way to the table.
		po.setCompany("O'Brien & Co");
		po.setFullName("registrant");
		po.setMobile("13800000008");
		po.setPassWd("first");
		regData.create(po);
		java.util.Map<String, Object> row = jdbcTemplate.queryForMap("SELECT * FROM REGISTER WHERE MOBILE_ = ?", "13800000008");
		assertEquals("O'Brien & Co", row.get("COMPANY_"));
		assertEquals(EncryptUtil.encryptSha256("first"), row.get("PASSWORD_"));
		// loginTimes was left null, yet the stored counter is 0.
		assertEquals(0, row.get("LOGIN_TIMES_"));
		assertNull(row.get("AREA_"));

		RegDataPo stored = new RegDataPo();
		stored.setId((String) row.get("ID_"));
		stored.setMobile("13800000008");
		// The create time is carried over because the check value below is computed from it.
		stored.setCreateTime((Date) row.get("CREATE_TIME_"));
		stored.setPassWd("second");
		// updatePasswd rehashes the new password; the following update writes the login counter
		// and time.
		regData.updatePasswd(stored);
		stored.setLoginTimes(3);
		stored.setLastLoginTime(new Date());
		regData.update(stored);
		row = jdbcTemplate.queryForMap("SELECT * FROM REGISTER WHERE ID_ = ?", stored.getId());
		assertEquals(EncryptUtil.encryptSha256("second"), row.get("PASSWORD_"));
		// DATA_CHECK_ is SHA-256 of mobile, plain password and create time in milliseconds joined
		// as text, e.g. "13800000008" + "second" + the millisecond value.
		assertEquals(EncryptUtil.encryptSha256("13800000008second" + stored.getCreateTime().getTime()), row.get("DATA_CHECK_"));
		assertEquals(3, row.get("LOGIN_TIMES_"));
	}
}
