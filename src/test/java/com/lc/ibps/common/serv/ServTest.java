/*
 * Exercises the service registry inside a Spring Boot context. Service saves, updates and deletes
 * ServicePo entries that form a tree through parentId, and imports API definitions from Swagger
 * 2.0 documents through three importers, each reading a different document layout. The import test
 * serves the three JSON documents from a JDK HttpServer on a free port so loading by URL is
 * covered, then feeds the same documents as pasted JSON to check the add and cover modes. Event
 * links target services to a source service, keeps them numbered by sn and switches their flags.
 */
package com.lc.ibps.common.serv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

import com.jayway.jsonpath.JsonPath;
import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.framework.response.parser.RestCloudResponseParser;
import com.lc.ibps.common.serv.domain.Event;
import com.lc.ibps.common.serv.domain.Service;
import com.lc.ibps.common.serv.persistence.dao.EventQueryDao;
import com.lc.ibps.common.serv.persistence.entity.EventPo;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;
import com.lc.ibps.common.serv.persistence.model.EventVo;
import com.lc.ibps.common.serv.repository.EventRepository;
import com.lc.ibps.common.serv.repository.ServiceRepository;
import com.lc.ibps.common.serv.vo.SwaggerVo;
import com.sun.net.httpserver.HttpServer;

@SpringBootTest
class ServTest {

	/**
	 * Document for importFromRestCloudSwagger: the base address comes from info.contact.url, the
	 * header parameter from the token security definition, and the response structure from the
	 * example value.
	 */
	private static final String REST_CLOUD = "{\"swagger\":\"2.0\",\"info\":{\"contact\":{\"url\":\"http://127.0.0.1:9/rc\"}},"
			+ "\"securityDefinitions\":{\"token\":{\"name\":\"X-Token\",\"in\":\"header\"}},"
			+ "\"paths\":{\"/rcv2/users\":{\"get\":{\"summary\":\"用户列表\",\"produces\":[\"application/json\"],"
			+ "\"parameters\":[{\"name\":\"page\",\"in\":\"query\",\"type\":\"integer\",\"required\":true}],"
			+ "\"responses\":{\"200\":{\"examples\":{\"default\":{\"value\":{\"total\":1,\"rows\":[{\"id\":\"a\"}]}}}}}}}}}";

	/**
	 * Document for importFromRestCloud2Swagger: a POST whose body and response both use Order,
	 * which nests Item and refers back to itself through parent, to check nested expansion and
	 * where it stops.
	 */
	private static final String REST_CLOUD2 = "{\"swagger\":\"2.0\",\"info\":{\"contact\":{\"url\":\"http://127.0.0.1:9/rc2\"}},"
			+ "\"securityDefinitions\":{\"token\":{\"name\":\"X-Token2\",\"in\":\"header\"}},"
			+ "\"paths\":{\"/rc2v2/orders\":{\"post\":{\"summary\":\"下单\",\"produces\":[\"application/json\"],"
			+ "\"parameters\":[{\"name\":\"order\",\"in\":\"body\",\"required\":true,\"schema\":{\"$ref\":\"#/definitions/Order\",\"originalRef\":\"Order\"}}],"
			+ "\"responses\":{\"200\":{\"schema\":{\"$ref\":\"#/definitions/Order\",\"originalRef\":\"Order\"}}}}}},"
			+ "\"definitions\":{\"Order\":{\"type\":\"object\",\"properties\":{\"no\":{\"type\":\"string\"},\"qty\":{\"type\":\"integer\"},"
			+ "\"item\":{\"$ref\":\"#/definitions/Item\",\"originalRef\":\"Item\"},\"parent\":{\"$ref\":\"#/definitions/Order\",\"originalRef\":\"Order\"}}},"
			+ "\"Item\":{\"type\":\"object\",\"properties\":{\"sku\":{\"type\":\"string\"}}}}}";

	/**
	 * Plain Swagger document for importFromSwagger: the address comes from host and basePath, with
	 * a path parameter, a header parameter and an array of Item as response; it has no security
	 * definitions.
	 */
	private static final String IBPS = "{\"swagger\":\"2.0\",\"host\":\"127.0.0.1:9\",\"basePath\":\"/ibps\","
			+ "\"paths\":{\"/ibpsv2/items/{id}\":{\"parameters\":[],\"get\":{\"summary\":\"取条目\",\"parameters\":["
			+ "{\"name\":\"id\",\"in\":\"path\",\"type\":\"string\",\"required\":true},{\"name\":\"X-Trace\",\"in\":\"header\",\"type\":\"string\"}],"
			+ "\"responses\":{\"200\":{\"schema\":{\"type\":\"array\",\"items\":{\"$ref\":\"#/definitions/Item\"}}}}}}},"
			+ "\"definitions\":{\"Item\":{\"type\":\"object\",\"properties\":{\"sku\":{\"type\":\"string\"},\"count\":{\"type\":\"integer\"}}}}}";

	@Resource
	private Service service;
	@Resource
	private Event event;
	@Resource
	private ServiceRepository serviceRepository;
	@Resource
	private EventRepository eventRepository;
	@Resource
	private EventQueryDao eventQueryDao;

	/**
	 * Key and name are both set to the key; save assigns the id that callers read back from the
	 * same object. A parentId of "0" marks a top-level entry.
	 */
	private ServicePo newService(String key, String parentId) {
		ServicePo po = new ServicePo();
		po.setKey(key);
		po.setName(key);
		po.setParentId(parentId);
		service.save(po);
		return po;
	}

	/**
	 * Either url (load the document from that address) or apiData (pasted JSON) is set; mode is
	 * "cover" or "add".
	 */
	private static SwaggerVo vo(String url, String apiData, String mode) {
		SwaggerVo vo = new SwaggerVo();
		vo.setUrl(url);
		vo.setApiData(apiData);
		vo.setMode(mode);
		vo.setParentId("0");
		return vo;
	}

	@Test
	void keyIsUniqueAndDeleteCascades() {
		ServicePo parent = newService("tree.parent", "0");
		ServicePo child = newService("tree.child", parent.getId());
		ServicePo grandchild = newService("tree.grandchild", child.getId());
		// A second entry with an existing key is refused, and the message names the key.
		BaseException e = assertThrows(BaseException.class, () -> newService("tree.parent", "0"));
		assertTrue(e.getMessage().contains("tree.parent"));
		// With false, findChildrens returns only direct children; with true it returns all
		// descendants, here child and grandchild.
		assertEquals(child.getId(), serviceRepository.findChildrens(parent.getId(), false).get(0).getId());
		assertEquals(2, serviceRepository.findChildrens(parent.getId(), true).size());

		// Deleting the parent removes the whole subtree, checked both by key and by id.
		service.delete(parent.getId());
		for (ServicePo po : Arrays.asList(parent, child, grandchild)) {
			assertNull(serviceRepository.getByKey(po.getKey()));
			assertNull(serviceRepository.get(po.getId()));
		}
	}

	@Test
	void importsEachStrategyFromUrlThenPastedJson() throws Exception {
		// Port 0 lets the system pick a free port; base is then built from the port actually
		// bound.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		for (String[] doc : new String[][] { { "/rc", REST_CLOUD }, { "/rc2", REST_CLOUD2 }, { "/ibps", IBPS } }) {
			server.createContext(doc[0], exchange -> {
				byte[] body = doc[1].getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			});
		}
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		try {
			// Each case holds the served path, the same document for pasting, the key the imported
			// entry is expected to get, and the importer.
			Object[][] cases = { { "/rc", REST_CLOUD, "get_rcv2_rcv2_users", (Function<SwaggerVo, Integer>) service::importFromRestCloudSwagger },
					{ "/rc2", REST_CLOUD2, "post_rc2v2_orders", (Function<SwaggerVo, Integer>) service::importFromRestCloud2Swagger },
					{ "/ibps", IBPS, "get_ibpsv2_items_{id}", (Function<SwaggerVo, Integer>) service::importFromSwagger } };
			for (Object[] c : cases) {
				@SuppressWarnings("unchecked")
				Function<SwaggerVo, Integer> importer = (Function<SwaggerVo, Integer>) c[3];
				SwaggerVo fromUrl = vo(base + c[0], null, "cover");
				// Only the first case sets the /rcv2 prefix, which is why its expected key carries
				// one more rcv2 segment than the others.
				fromUrl.setApiPrefix("/rc".equals(c[0]) ? "/rcv2" : null);
				assertEquals(1, importer.apply(fromUrl));
				ServicePo stored = serviceRepository.getByKey((String) c[2]);
				// The imported name is kept and the stored entry renamed, so the later imports
				// show whether they overwrite it.
				String name = stored.getName();
				stored.setName("changed");
				service.update(stored);

				// In add mode an existing key is left untouched, although 1 is still returned;
				// cover mode then restores the imported name and keeps the same id, so the entry
				// is updated in place.
				SwaggerVo pasted = vo(null, (String) c[1], "add");
				pasted.setApiPrefix(fromUrl.getApiPrefix());
				assertEquals(1, importer.apply(pasted));
				assertEquals("changed", serviceRepository.getByKey((String) c[2]).getName());
				pasted.setMode("cover");
				importer.apply(pasted);
				assertEquals(name, serviceRepository.getByKey((String) c[2]).getName());
				assertEquals(stored.getId(), serviceRepository.getByKey((String) c[2]).getId());
			}
		} finally {
			server.stop(0);
		}

		// The address joins the document's contact URL and the path; the token becomes the first
		// header and the page parameter the first query entry.
		ServicePo rc = serviceRepository.getByKey("get_rcv2_rcv2_users");
		assertEquals("http://127.0.0.1:9/rc/rcv2/users", rc.getAddress());
		assertEquals("X-Token", JsonPath.read(rc.getRequestData(), "$.headers[0].name"));
		assertEquals("page", JsonPath.read(rc.getRequestData(), "$.querys[0].name"));

		// The method is stored upper case and the response parser class is set. Body fields follow
		// Order's properties in declared order, integer maps to int and item expands to Item's
		// sku.
		ServicePo rc2 = serviceRepository.getByKey("post_rc2v2_orders");
		assertEquals("http://127.0.0.1:9/rc2/rc2v2/orders", rc2.getAddress());
		assertEquals("POST", rc2.getMethod());
		assertEquals(RestCloudResponseParser.class.getName(), rc2.getResponseParser());
		assertEquals("X-Token2", JsonPath.read(rc2.getRequestData(), "$.headers[0].name"));
		assertEquals("json", JsonPath.read(rc2.getRequestData(), "$.bodyType"));
		assertEquals(Arrays.asList("no", "qty", "item", "parent"), JsonPath.read(rc2.getRequestData(), "$.bodyData[0].children[*].name"));
		assertEquals("int", JsonPath.read(rc2.getRequestData(), "$.bodyData[0].children[1].dataType"));
		assertEquals("sku", JsonPath.read(rc2.getRequestData(), "$.bodyData[0].children[2].children[0].name"));
		// 自引用的模型不再展开
		assertFalse(JsonPath.<Map<String, Object>>read(rc2.getRequestData(), "$.bodyData[0].children[3]").containsKey("children"));
		assertEquals(Arrays.asList("no", "qty", "item", "parent"), JsonPath.read(rc2.getResponseData(), "$[0].children[*].name"));

		// The address joins host, basePath and path, with {id} kept literally, and no response
		// parser is set. The required path parameter lands in querys with isRequire Y, and the
		// array response expands to Item's fields.
		ServicePo ibps = serviceRepository.getByKey("get_ibpsv2_items_{id}");
		assertEquals("http://127.0.0.1:9/ibps/ibpsv2/items/{id}", ibps.getAddress());
		assertNull(ibps.getResponseParser());
		assertEquals("X-Trace", JsonPath.read(ibps.getRequestData(), "$.headers[0].name"));
		assertEquals("Y", JsonPath.read(ibps.getRequestData(), "$.querys[0].isRequire"));
		assertEquals("array", JsonPath.read(ibps.getResponseData(), "$[0].dataType"));
		assertEquals(Arrays.asList("sku", "count"), JsonPath.read(ibps.getResponseData(), "$[0].children[*].name"));

		// 预览不保存，且只取前缀下的路径
		SwaggerVo preview = vo(null, IBPS.replace("/ibpsv2/", "/ibpsv3/"), "cover");
		preview.setApiPrefix("/ibpsv3");
		assertEquals(1, service.loadFromSwagger(preview).size());
		preview.setApiPrefix("/other");
		assertTrue(service.loadFromSwagger(preview).isEmpty());
		assertNull(serviceRepository.getByKey("get_ibpsv3_items_{id}"));

		// 没有 produces 的接口按表单，示例中的空数组照样读出
		String bare = REST_CLOUD.replace("\"produces\":[\"application/json\"],", "").replace("[{\"id\":\"a\"}]", "[]");
		// loadFromRestCloudSwagger also returns the parsed entries without storing them.
		List<ServicePo> loaded = service.loadFromRestCloudSwagger(vo(null, bare, "cover"));
		assertEquals(1, loaded.size());
		assertEquals("form", JsonPath.read(loaded.get(0).getRequestData(), "$.bodyType"));
		assertEquals(Arrays.asList("array"), JsonPath.read(loaded.get(0).getResponseData(), "$[0].children[?(@.name == 'rows')].dataType"));
	}

	@Test
	void emptyOrIllegalDocumentsAreRefused() {
		List<Function<SwaggerVo, Integer>> importers = Arrays.asList(service::importFromRestCloudSwagger, service::importFromRestCloud2Swagger,
				service::importFromSwagger);
		for (Function<SwaggerVo, Integer> importer : importers) {
			// An empty document is refused by each importer with ERROR_SERVICE_ILLEGAL.
			BaseException e = assertThrows(BaseException.class, () -> importer.apply(vo(null, "{}", "cover")));
			assertEquals(StateEnum.ERROR_SERVICE_ILLEGAL.getCode(), e.getState());
		}
		// A document without the token security definition is refused by
		// importFromRestCloud2Swagger as illegal.
		BaseException noToken = assertThrows(BaseException.class, () -> service.importFromRestCloud2Swagger(vo(null, IBPS, "cover")));
		assertEquals(StateEnum.ERROR_SERVICE_ILLEGAL.getCode(), noToken.getState());
		// An address that cannot be loaded gives ILLEGAL_AUTH_SWAGGER_ADDRESS, and saving an empty
		// list gives ERROR_SERVICE_DATA_NULL.
		BaseException badUrl = assertThrows(BaseException.class, () -> service.importFromSwagger(vo("http://127.0.0.1:1/none", null, "cover")));
		assertEquals(StateEnum.ILLEGAL_AUTH_SWAGGER_ADDRESS.getCode(), badUrl.getState());
		BaseException empty = assertThrows(BaseException.class, () -> service.save(Collections.<ServicePo>emptyList()));
		assertEquals(StateEnum.ERROR_SERVICE_DATA_NULL.getCode(), empty.getState());
	}

	@Test
	void eventsAreSavedSortedAndSwitched() {
		ServicePo source = newService("event.source", "0");
		ServicePo a = newService("event.a", "0");
		ServicePo b = newService("event.b", "0");
		ServicePo c = newService("event.c", "0");
		EventVo vo = new EventVo();
		vo.setType("after");
		vo.setSourceId(source.getId());
		vo.setServiceIds(new String[] { a.getId(), b.getId() });
		event.save(vo);
		vo.setServiceIds(new String[] { c.getId() });
		// The second save appends c after a and b rather than replacing them, continuing sn so c
		// gets 3; new events start enabled with Y.
		event.save(vo);
		List<EventPo> events = eventRepository.findBySourceId(source.getId());
		assertEquals(Arrays.asList(a.getId(), b.getId(), c.getId()), events.stream().map(EventPo::getServiceId).collect(Collectors.toList()));
		assertEquals(Integer.valueOf(3), events.get(2).getSn());
		assertEquals("Y", events.get(0).getEnabled());

		vo.setServiceIds(new String[] { b.getId() });
		// A service already linked to the source is refused, and so is the source itself as its
		// own event.
		BaseException taken = assertThrows(BaseException.class, () -> event.save(vo));
		assertEquals(StateEnum.ERROR_SERVICE_EVENT_ALREADY_EXISTS.getCode(), taken.getState());
		vo.setServiceIds(new String[] { source.getId() });
		BaseException own = assertThrows(BaseException.class, () -> event.save(vo));
		assertEquals(StateEnum.ERROR_SERVICE_UNADD_OWN_EVENT.getCode(), own.getState());

		// saveSort takes event ids in their new order and renumbers them, so reading by the source
		// key gives c, a, b and a's event ends with sn 2.
		event.saveSort(new String[] { events.get(2).getId(), events.get(0).getId(), events.get(1).getId() });
		assertEquals(Arrays.asList(c.getId(), a.getId(), b.getId()),
				eventQueryDao.findByServiceKey("event.source").stream().map(EventPo::getServiceId).collect(Collectors.toList()));

		EventPo first = eventRepository.get(events.get(0).getId());
		first.setEnabled("N");
		first.setIgnoreException("Y");
		first.setEnabledBeforeEvent("Y");
		first.setEnabledAfterEvent("Y");
		// Each change method writes its own flag; together they give N, Y, Y, Y, and sn keeps the
		// order set by saveSort.
		event.changeEnabled(first);
		event.changeIgnoreException(first);
		event.changeEnabledBeforeEvent(first);
		event.changeEnabledAfterEvent(first);
		EventPo switched = eventRepository.get(first.getId());
		assertEquals("N" + "Y" + "Y" + "Y", switched.getEnabled() + switched.getIgnoreException() + switched.getEnabledBeforeEvent() + switched.getEnabledAfterEvent());
		assertEquals(Integer.valueOf(2), switched.getSn());
		assertEquals(1, eventQueryDao.findByServiceId(a.getId()).size());
		assertEquals(3, eventQueryDao.findByServiceId(source.getId()).size());
	}
}
