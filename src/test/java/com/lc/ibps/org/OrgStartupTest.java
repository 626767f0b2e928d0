/*
 * Seeds a subsystem, a resource, an app API and a resource-typed API grant straight into the
 * in-memory H2 database. This happens in a static BeforeAll method, before the test instance is
 * injected. The test then expects startup to have put the subsystem and resource into the ibps.res
 * cache region. With the sync property on, granting the seeded resource to a new role must then
 * produce an API grant for that role carrying the same API key.
 */
package com.lc.ibps.org;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.List;

import javax.annotation.Resource;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.datasource.init.ScriptUtils;

import com.lc.ibps.api.org.service.IRoleResourceService;
import com.lc.ibps.auth.persistence.entity.AuthApiGrantPo;
import com.lc.ibps.auth.repository.AuthApiGrantRepository;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.utils.J2CacheUtil;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;

/**
 * 启动时 ibps.res 区装入已存的子系统与资源；资源授权同步到角色的接口授权（设置打开时）。
 */
@SpringBootTest(properties = "auth.res.grant.syn-to-role=true")
class OrgStartupTest {

	/**
	 * Static, so the static seeding method and the test use the same suffix.
	 */
	private static final String TAG = UniqueIdUtil.getId();

	@Resource
	private IRoleResourceService roleResourceService;
	@Resource
	private AuthApiGrantRepository authApiGrantRepository;

	@BeforeAll
	static void storeBeforeStart() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the named in-memory database alive after this connection closes.
		// MODE=MySQL lets the MySQL-style statements in schema.sql run on H2.
		try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:ibps;MODE=MySQL;DB_CLOSE_DELAY=-1", "sa", "")) {
			ScriptUtils.executeSqlScript(conn, new ClassPathResource("schema.sql"));
			insert(conn, "INSERT INTO ibps_auth_subsystem (ID_, NAME_, ALIAS_, PARENT_ID_) VALUES (?, 'S', ?, '0')", "s" + TAG, "s" + TAG);
			// As a top-level node, the resource's path is its own id plus a trailing dot.
			insert(conn, "INSERT INTO ibps_auth_resources (ID_, NAME_, ALIAS_, SYSTEM_ID_, PARENT_ID_, PATH_, SN_) VALUES (?, 'R', ?, ?, '0', ?, 1)",
					"r" + TAG, "res" + TAG, "s" + TAG, "r" + TAG + ".");
			insert(conn, "INSERT INTO ibps_auth_app_api (ID_, APP_KEY_, API_KEY_, API_URI_) VALUES (?, ?, ?, '/x')", "a" + TAG, "app" + TAG, "api" + TAG);
			// This grant of type res, keyed by the resource alias and with status effect, is the
			// row the role sync is expected to carry over to the role.
			insert(conn, "INSERT INTO ibps_auth_api_grant (ID_, APP_KEY_, API_KEY_, GRANT_TYPE_, GRANT_KEY_, STATUS_) VALUES (?, ?, ?, 'res', ?, 'effect')",
					"g" + TAG, "app" + TAG, "api" + TAG, "res" + TAG);
		}
	}

	/**
	 * Binds the values as strings in order, value i to placeholder i+1, then runs the single
	 * update.
	 */
	private static void insert(Connection conn, String sql, String... values) throws Exception {
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				ps.setString(i + 1, values[i]);
			}
			ps.executeUpdate();
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	void resourceRegionLoadedAndGrantsSynced() {
		assertEquals("res" + TAG, ((ResourcesPo) J2CacheUtil.getChannel().get("ibps.res", "r" + TAG).getValue()).getAlias());
		List<SubSystemPo> systems = (List<SubSystemPo>) J2CacheUtil.getChannel().get("ibps.res", "sub.system").getValue();
		assertTrue(systems.stream().anyMatch(s -> ("s" + TAG).equals(s.getId())));

		String role = OrgFixture.role("role" + TAG, null);
		// Granting the resource to the role triggers the sync. The resulting grant is looked up by
		// the role alias, not by the role id.
		roleResourceService.updateResource(role, "s" + TAG, new String[] { "r" + TAG });
		List<AuthApiGrantPo> grants = authApiGrantRepository.findByGrantTypeGrantKey("role", "role" + TAG, null);
		assertEquals("api" + TAG, grants.get(0).getApiKey());
	}
}
