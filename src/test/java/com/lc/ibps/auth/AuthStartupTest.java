/*
 * Checks two things that happen while the application starts: the client cache region is filled
 * from rows already in the database, and the API invoke log index is created when Elasticsearch
 * querying is switched on. A static setup method writes one client row into the shared in-memory
 * database first. The test then reads that client back out of the cache and checks the index and
 * the repository's Elasticsearch switch.
 */
package com.lc.ibps.auth;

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

import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.auth.repository.AuthApiInvokeRepository;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.utils.J2CacheUtil;
import com.lc.ibps.elasticsearch.utils.ElasticsearchUtil;

/**
 * 启动时的初始化项：客户端缓存区装入已存的行，设置打开时建立接口日志索引。
 */
@SpringBootTest(properties = "elasticsearch.com.lc.ibps.auth.repository.impl.AuthApiInvokeRepositoryImpl.query.enabled=true")
class AuthStartupTest {

	/**
	 * Generated once per class so the row inserted in setup and the cache lookups in the test use
	 * the same id.
	 */
	private static final String CLIENT_ID = UniqueIdUtil.getId();

	@Resource
	private AuthApiInvokeRepository authApiInvokeRepository;

	/**
	 * Static and run once, before the test instance is built and injected; the client row has to
	 * be in the table by then for the startup load to pick it up.
	 */
	@BeforeAll
	static void storeClientBeforeStart() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps this named in-memory H2 database alive after the connection
		// closes, so later connections to the same URL see the schema and the row.
		try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:ibps;MODE=MySQL;DB_CLOSE_DELAY=-1", "sa", "")) {
			// The tables are created here because the row is inserted before anything else has run
			// against this database.
			ScriptUtils.executeSqlScript(conn, new ClassPathResource("schema.sql"));
			// Status is 'effect', an approved client, as the row the startup load is expected to
			// cache.
			try (PreparedStatement ps = conn.prepareStatement(
					"INSERT INTO ibps_auth_client (ID_, CLIENT_KEY_, STATUS_) VALUES (?, 'startup.client', 'effect')")) {
				ps.setString(1, CLIENT_ID);
				ps.executeUpdate();
			}
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	void clientRegionLoadedAndApiLogIndexCreated() {
		// The ibps.client region is expected to hold the client keyed by its own id.
		AuthClientPo cached = (AuthClientPo) J2CacheUtil.getChannel().get("ibps.client", CLIENT_ID).getValue();
		assertEquals("startup.client", cached.getClientKey());
		// The same region also keeps a list of all clients under the key auth.client; the new row
		// must be among them.
		List<AuthClientPo> clients = (List<AuthClientPo>) J2CacheUtil.getChannel().get("ibps.client", "auth.client").getValue();
		assertTrue(clients.stream().anyMatch(c -> CLIENT_ID.equals(c.getId())));

		// The index exists only because the class-level property turns Elasticsearch querying on
		// for the invoke repository; AuthTest runs without it and sees the switch off.
		assertTrue(ElasticsearchUtil.existsIndex("ibps_auth_api_invoke"));
		assertTrue(authApiInvokeRepository.isElasticsearchOpenning("query"));
	}
}
