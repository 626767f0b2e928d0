/*
 * Checks, in a running Spring context, that the ibps.sys cache region holds a list under each of
 * nine sub-keys. It then saves a fresh identity rule and a news item and reruns the loading
 * initialisation. Both new rows must then appear in the reloaded lists, and the identity rule must
 * also be stored on its own under its id.
 */
package com.lc.ibps.common.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;
import com.lc.ibps.base.framework.utils.J2CacheUtil;
import com.lc.ibps.common.bootstrap.SysCacheLoadingInitialzation;
import com.lc.ibps.common.system.domain.Identity;
import com.lc.ibps.common.system.persistence.entity.IdentityPo;
import com.lc.ibps.common.system.persistence.entity.NewsPo;
import com.lc.ibps.common.system.service.INewsService;

import net.oschina.j2cache.CacheChannel;

/**
 * 启动时 ibps.sys 区装入各仓库的记录。
 */
@SpringBootTest
class SysCacheTest {

	@Resource
	private SysCacheLoadingInitialzation sysCacheLoadingInitialzation;
	@Resource
	private Identity identity;
	@Resource
	private INewsService newsService;

	/**
	 * Reads one sub-key of the ibps.sys region and fails, with the sub-key as the message, when
	 * its value is null. The cast fails with ClassCastException if something other than a List is
	 * stored there.
	 */
	private List<?> rows(CacheChannel cache, String subKey) {
		Object rows = cache.get("ibps.sys", subKey).getValue();
		assertNotNull(rows, subKey);
		return (List<?>) rows;
	}

	@Test
	void sysRegionHoldsStoredRows() {
		CacheChannel cache = J2CacheUtil.getChannel();
		for (String subKey : new String[] { "message.template", "log.module", "rights.config", "rights.defination", "service",
				"event", "identity", "news", "custom.data.display.scheme" }) {
			rows(cache, subKey);
		}

		IdentityPo rule = new IdentityPo();
		// A unique alias per run keeps this rule apart from rules saved by earlier runs against
		// the same store.
		rule.setAlias("sys" + UniqueIdUtil.getId());
		identity.save(rule);
		NewsPo news = new NewsPo();
		news.setTitle("sys");
		newsService.save(news);
		// The region is reloaded only after both saves, so the assertions below can see the new
		// rows.
		sysCacheLoadingInitialzation.initialize();

		assertTrue(rows(cache, "identity").stream().anyMatch(po -> rule.getId().equals(((AbstractPo<?>) po).getId())));
		assertTrue(rows(cache, "news").stream().anyMatch(po -> news.getId().equals(((AbstractPo<?>) po).getId())));
		// Besides appearing in the list, each identity is expected under its own id as a sub-key
		// of the same region.
		assertEquals(rule.getAlias(), ((IdentityPo) cache.get("ibps.sys", rule.getId()).getValue()).getAlias());
	}
}
