package com.lc.ibps.org;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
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

	private static final String TAG = UniqueIdUtil.getId();

	@Resource
	private IRoleResourceService roleResourceService;
	@Resource
	private AuthApiGrantRepository authApiGrantRepository;

	@BeforeAll
	static void storeBeforeStart() throws Exception {
		try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:ibps;MODE=MySQL;DB_CLOSE_DELAY=-1", "sa", "");
				Statement st = conn.createStatement()) {
			ScriptUtils.executeSqlScript(conn, new ClassPathResource("schema.sql"));
			st.executeUpdate("INSERT INTO ibps_auth_subsystem (ID_, NAME_, ALIAS_, PARENT_ID_) VALUES ('s" + TAG + "', 'S', 's" + TAG + "', '0')");
			st.executeUpdate("INSERT INTO ibps_auth_resources (ID_, NAME_, ALIAS_, SYSTEM_ID_, PARENT_ID_, PATH_, SN_) VALUES ('r" + TAG
					+ "', 'R', 'res" + TAG + "', 's" + TAG + "', '0', 'r" + TAG + ".', 1)");
			st.executeUpdate("INSERT INTO ibps_auth_app_api (ID_, APP_KEY_, API_KEY_, API_URI_) VALUES ('a" + TAG + "', 'app" + TAG + "', 'api" + TAG + "', '/x')");
			st.executeUpdate("INSERT INTO ibps_auth_api_grant (ID_, APP_KEY_, API_KEY_, GRANT_TYPE_, GRANT_KEY_, STATUS_) VALUES ('g" + TAG
					+ "', 'app" + TAG + "', 'api" + TAG + "', 'res', 'res" + TAG + "', 'effect')");
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	void resourceRegionLoadedAndGrantsSynced() {
		assertEquals("res" + TAG, ((ResourcesPo) J2CacheUtil.getChannel().get("ibps.res", "r" + TAG).getValue()).getAlias());
		List<SubSystemPo> systems = (List<SubSystemPo>) J2CacheUtil.getChannel().get("ibps.res", "sub.system").getValue();
		assertTrue(systems.stream().anyMatch(s -> ("s" + TAG).equals(s.getId())));

		String role = OrgFixture.role("role" + TAG, null);
		roleResourceService.updateResource(role, "s" + TAG, new String[] { "r" + TAG });
		List<AuthApiGrantPo> grants = authApiGrantRepository.findByGrantTypeGrantKey("role", "role" + TAG, null);
		assertEquals("api" + TAG, grants.get(0).getApiKey());
	}
}
