/*
 * Tests the asynchronous log engine. publishEvent hands a LogVo to a handler that writes system
 * logs, and one data-log row per record, to the database. Every test polls with await because rows
 * appear later. A title is built from enabled module names matched in the module string plus the
 * name of the api at the request URI. The tests also cover dropping untitled events, publishing
 * from many threads at once, token copying in the translator, and module alias uniqueness. module,
 * logVo and await are package-level so LogElasticsearchTest can use them.
 */
package com.lc.ibps.common.log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.Supplier;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.auth.domain.AuthAppApi;
import com.lc.ibps.auth.persistence.entity.AuthAppApiPo;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.framework.data.logger.event.DataLogModel;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.common.log.disruptor.engine.LogEngine;
import com.lc.ibps.common.log.disruptor.event.LogEvent;
import com.lc.ibps.common.log.disruptor.translator.LogEventTranslator;
import com.lc.ibps.common.log.disruptor.vo.LogVo;
import com.lc.ibps.common.log.domain.LogModule;
import com.lc.ibps.common.log.persistence.entity.DataLogPo;
import com.lc.ibps.common.log.persistence.entity.LogModulePo;
import com.lc.ibps.common.log.persistence.entity.LogPo;
import com.lc.ibps.common.log.repository.DataLogRepository;
import com.lc.ibps.common.log.repository.LogModuleRepository;
import com.lc.ibps.common.log.repository.LogRepository;

@SpringBootTest
class LogTest {

	@Resource
	private LogEngine logEngine;
	@Resource
	private LogModule logModule;
	@Resource
	private LogModuleRepository logModuleRepository;
	@Resource
	private LogRepository logRepository;
	@Resource
	private DataLogRepository dataLogRepository;
	@Resource
	private AuthAppApi authAppApi;

	/**
	 * enabled is "Y" for an enabled module and "N" for a disabled one, as the fixtures use them.
	 */
	static LogModulePo module(String alias, String name, String enabled) {
		LogModulePo po = new LogModulePo();
		po.setAlias(alias);
		po.setName(name);
		po.setEnabled(enabled);
		return po;
	}

	static LogVo logVo(String type, String module, String uri, Exception ex) {
		LogPo po = new LogPo();
		po.setType(type);
		po.setModule(module);
		po.setRequestUri(uri);
		LogVo vo = new LogVo();
		vo.setLogPo(po);
		vo.setEx(ex);
		return vo;
	}

	/**
	 * Queries again up to 100 times, 100 ms apart (about 10 s), until at least count rows arrive.
	 * It returns the last list even if it is short, so the caller's size assertion reports the
	 * shortfall. Example: with count 2 and 0 rows at first, it sleeps and retries.
	 */
	static <T> List<T> await(Supplier<List<T>> rows, int count) throws InterruptedException {
		List<T> list = rows.get();
		for (int i = 0; i < 100 && list.size() < count; i++) {
			Thread.sleep(100);
			list = rows.get();
		}
		return list;
	}

	/**
	 * Exact match on MODULE_, unpaged.
	 */
	private static DefaultQueryFilter byModule(String module) {
		DefaultQueryFilter filter = new DefaultQueryFilter();
		filter.setPage(null);
		filter.addFilterWithRealValue("MODULE_", module, module, QueryOP.EQUAL);
		return filter;
	}

	/** An api named "查询字典" at a unique URI, and an enabled module and a disabled one. */
	private String[] fixture() {
		String id = UniqueIdUtil.getId();
		AuthAppApiPo api = new AuthAppApiPo();
		api.setAppKey("app" + id);
		api.setApiKey("get_dic_" + id);
		// The URI is unique per call, so the title lookup by URI finds only this api and its name
		// "查询字典".
		api.setApiUri("/dic/" + id);
		api.setApiName("查询字典");
		authAppApi.create(api);
		logModule.create(module("on" + id, "字典", "Y"));
		logModule.create(module("off" + id, "停用", "N"));
		// Returns the id and the URI. Callers build the module aliases from "on" + id and "off" +
		// id.
		return new String[] { id, "/dic/" + id };
	}

	@Test
	void systemLogStoredWithTitleFromModuleAndApi() throws Exception {
		String[] f = fixture();
		// Worked example: "on<id>-off<id>-get" is expected to give the title "字典-查询字典". The
		// enabled module supplies "字典" and the api at the URI supplies "查询字典". The disabled module
		// and "get" add nothing.
		String module = "on" + f[0] + "-off" + f[0] + "-get";
		// Published first with an unknown module, no URI and no exception, so it gets no title.
		LogVo dropped = logVo("access", "x" + f[0], null, null);
		logEngine.publishEvent(dropped);
		logEngine.publishEvent(logVo("access", module, f[1], null));
		// An exception event is titled "系统异常", and its stored exception text contains the message.
		logEngine.publishEvent(logVo("exception", module, f[1], new IllegalStateException("boom")));

		List<LogPo> rows = await(() -> logRepository.query(byModule(module)), 2);
		assertEquals(2, rows.size());
		LogPo access = rows.stream().filter(r -> "access".equals(r.getType())).findFirst().get();
		assertEquals("字典-查询字典", access.getTitle());
		LogPo exception = rows.stream().filter(r -> "exception".equals(r.getType())).findFirst().get();
		assertEquals("系统异常", exception.getTitle());
		assertTrue(exception.getException().contains("boom"));
		// events are handled in order: the one with neither title nor exception was dropped
		assertTrue(logRepository.query(byModule("x" + f[0])).isEmpty());
	}

	@Test
	void concurrentPublishersLoseNoEvent() throws Exception {
		String module = "p" + UniqueIdUtil.getId();
		// 8 threads × 200 events = 1600 events expected as rows.
		int threads = 8, each = 200;
		// Every publisher blocks on this latch until countDown, so all eight start publishing
		// together.
		CountDownLatch go = new CountDownLatch(1);
		List<Thread> publishers = new ArrayList<>();
		for (int t = 0; t < threads; t++) {
			Thread publisher = new Thread(() -> {
				try {
					go.await();
				} catch (InterruptedException e) {
					// An interrupted publisher publishes nothing, which would leave the final
					// count short.
					return;
				}
				for (int i = 0; i < each; i++) {
					// Each event has type "exception" but no module match and no exception object,
					// and the test expects all of them to be stored.
					logEngine.publishEvent(logVo("exception", module, null, null));
				}
			});
			// Daemon threads cannot keep the JVM alive if one hangs. Each join is capped at 30 s.
			publisher.setDaemon(true);
			publisher.start();
			publishers.add(publisher);
		}
		go.countDown();
		for (Thread publisher : publishers) {
			publisher.join(30_000);
		}
		assertEquals(threads * each, await(() -> logRepository.query(byModule(module)), threads * each).size());
	}

	@Test
	void dataLogStoredPerRecord() throws Exception {
		String[] f = fixture();
		// The module "on<id>-update" with the fixture URI should give the same title as the system
		// log, "字典-查询字典".
		String module = "on" + f[0] + "-update";
		DataLogModel model = new DataLogModel();
		model.setModule(module);
		model.setRequestUri(f[1]);
		model.setType("LogModulePo");
		LogModulePo a = logModuleRepository.getByAlias("on" + f[0]);
		LogModulePo b = logModuleRepository.getByAlias("off" + f[0]);
		// Two records give two data-log rows, each with the record's id as its data id.
		model.setDatas(List.of(a, b));
		LogVo vo = new LogVo();
		vo.setDataLogModel(model);
		logEngine.publishEvent(vo);

		List<DataLogPo> rows = await(() -> dataLogRepository.query(byModule(module)), 2);
		assertEquals(2, rows.size());
		DataLogPo row = rows.stream().filter(r -> a.getId().equals(r.getDataId())).findFirst().get();
		assertEquals("字典-查询字典", row.getTitle());
		assertEquals("LogModulePo", row.getType());
		// The content is the record serialised as JSON, so it holds the alias field.
		assertTrue(row.getContent().contains("\"alias\":\"on" + f[0] + "\""));
	}

	@Test
	void translatorCopiesToken() {
		LogVo vo = logVo("access", "m", null, null);
		vo.setToken("token-1");
		LogEvent event = new LogEvent();
		// Calls the translator directly with sequence 0, without the engine, to check that the
		// token is copied onto the event.
		new LogEventTranslator().translateTo(event, 0, vo);
		assertEquals("token-1", event.getToken());
	}

	@Test
	void moduleAliasIsUnique() {
		String alias = "u" + UniqueIdUtil.getId();
		LogModulePo po = module(alias, "first", "Y");
		logModule.create(po);
		assertEquals("first", logModuleRepository.getByAlias(alias).getName());
		// A second module with the same alias is refused.
		assertThrows(BaseException.class, () -> logModule.create(module(alias, "second", "Y")));

		po.setName("renamed");
		// Updating a module while keeping its own alias is allowed.
		logModule.update(po);
		assertEquals("renamed", logModuleRepository.getByAlias(alias).getName());

		LogModulePo other = module("v" + alias, "other", "Y");
		logModule.create(other);
		other.setAlias(alias);
		// Moving another module onto a taken alias throws, and that module is still found under
		// its old alias, so the update was not applied.
		assertThrows(BaseException.class, () -> logModule.update(other));
		assertNotNull(logModuleRepository.getByAlias("v" + alias));
	}
}
