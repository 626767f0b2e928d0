/*
 * Tests that system and data log events are stored in the Elasticsearch indexes ibps_log and
 * ibps_log_data, not in the database. The test counts each index, creates a module and publishes
 * one system log and one data log through the log engine. It then polls until the data-log count
 * changes and checks both counts, the system log document's title, and that the database
 * repositories hold no rows for the module. It reuses LogTest's static helpers.
 */
package com.lc.ibps.common.log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.framework.data.logger.event.DataLogModel;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.common.log.disruptor.engine.LogEngine;
import com.lc.ibps.common.log.disruptor.vo.LogVo;
import com.lc.ibps.common.log.domain.LogModule;
import com.lc.ibps.common.log.persistence.entity.LogModulePo;
import com.lc.ibps.common.log.repository.DataLogRepository;
import com.lc.ibps.common.log.repository.LogRepository;
import com.lc.ibps.elasticsearch.utils.ElasticsearchUtil;

/**
 * These properties enable Elasticsearch for both log repository implementations, and with them set
 * the test expects new logs to be indexed and absent from the tables.
 */
@SpringBootTest(properties = {
		"elasticsearch.com.lc.ibps.common.log.repository.impl.LogRepositoryImpl.query.enabled=true",
		"elasticsearch.com.lc.ibps.common.log.repository.impl.DataLogRepositoryImpl.query.enabled=true" })
class LogElasticsearchTest {

	@Resource
	private LogEngine logEngine;
	@Resource
	private LogModule logModule;
	@Resource
	private LogRepository logRepository;
	@Resource
	private DataLogRepository dataLogRepository;

	@Test
	void logsGoToElasticsearchInsteadOfTheDatabase() throws Exception {
		// the initializers created both indexes at startup
		assertTrue(ElasticsearchUtil.existsIndex("ibps_log"));
		assertTrue(ElasticsearchUtil.existsIndex("ibps_log_data"));
		// A unique alias lets the noneMatch checks see only this test's logs.
		String alias = "es" + UniqueIdUtil.getId();
		// The enabled module's name "检索" is the title expected on the stored document.
		LogModulePo module = LogTest.module(alias, "检索", "Y");
		logModule.create(module);

		long logs = ElasticsearchUtil.count("ibps_log");
		long dataLogs = ElasticsearchUtil.count("ibps_log_data");
		// No URI and no exception, so the title can come only from the module.
		LogVo vo = LogTest.logVo("access", alias, null, null);
		logEngine.publishEvent(vo);
		DataLogModel model = new DataLogModel();
		model.setModule(alias);
		model.setDatas(List.of(module));
		LogVo data = new LogVo();
		data.setDataLogModel(model);
		logEngine.publishEvent(data);

		// Polls up to 100 times, 100 ms apart (about 10 s), on the data-log index only. It relies
		// on the data log, published later, not being stored before the system log.
		for (int i = 0; i < 100 && ElasticsearchUtil.count("ibps_log_data") == dataLogs; i++) {
			Thread.sleep(100);
		}
		assertEquals(logs + 1, ElasticsearchUtil.count("ibps_log"));
		assertEquals(dataLogs + 1, ElasticsearchUtil.count("ibps_log_data"));
		// The document is fetched by the id on the published LogPo, so the stored id matches that
		// object's id.
		Map<String, Object> doc = ElasticsearchUtil.get("ibps_log", vo.getLogPo().getId());
		assertNotNull(doc);
		assertEquals("检索", doc.get("title"));
		DefaultQueryFilter filter = new DefaultQueryFilter();
		filter.setPage(null);
		// Unpaged queries over all database rows must find none for this module.
		assertTrue(logRepository.query(filter).stream().noneMatch(r -> alias.equals(r.getModule())));
		assertTrue(dataLogRepository.query(filter).stream().noneMatch(r -> alias.equals(r.getModule())));
	}
}
