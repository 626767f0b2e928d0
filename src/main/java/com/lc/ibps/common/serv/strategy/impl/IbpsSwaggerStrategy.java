/*
 * Turns a parsed Swagger 2.0 document into one service record per path and HTTP method, skipping
 * paths that fall outside an optional prefix. createService walks the paths, and for each
 * operation it builds a request map of headers, query and path parameters, body fields and body
 * type, plus a single response tree taken from the 200 response. Body and response models are
 * resolved through definitions and expanded recursively by addChildren, where an identity-based
 * trail stops self-referencing models. Subclasses change the base address, the initial headers and
 * the response parser through the protected hooks.
 */
package com.lc.ibps.common.serv.strategy.impl;

import cn.hutool.core.text.StrSpliter;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.request.handler.DefaultRequestHandler;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.springframework.stereotype.Component;

/**
 * Swagger 2.0 文档导入：地址取 host 与 basePath，参数与响应按 definitions 展开。
 */
@Component
@SuppressWarnings("unchecked")
public class IbpsSwaggerStrategy extends AbstractSwaggerStrategy {
	@Override
	public String getName() {
		return "Swagger";
	}

	/**
	 * Appends one ServicePo per operation to servicePos through createServicePo. The key is the
	 * method key and the path segments joined by underscores, so get with /api/user gives
	 * get_api_user.
	 */
	@Override
	protected void createService(String parentId, String apiPrefix, Map<String, Object> apiData, List<ServicePo> servicePos) {
		String apiBasePath = createApiBasePath(apiData);
		Map<String, String> bodyTypeMap = readBodyTypeMap();
		// Defaults to an empty map, so model lookups on a document without definitions find
		// nothing rather than failing.
		Map<String, Object> definitions = (Map<String, Object>) apiData.getOrDefault("definitions", Collections.emptyMap());
		// Unlike definitions, paths has no default and must be present.
		for (Entry<String, Object> pathEntry : ((Map<String, Object>) apiData.get("paths")).entrySet()) {
			String path = pathEntry.getKey();
			// A blank prefix keeps every path; otherwise, for example, prefix /api keeps /api/user
			// and drops /auth/login.
			if (StringUtil.isNotBlank(apiPrefix) && !path.startsWith(apiPrefix)) {
				continue;
			}
			for (Entry<String, Object> method : ((Map<String, Object>) pathEntry.getValue()).entrySet()) {
				// 路径级的 parameters 等不是方法
				if (!(method.getValue() instanceof Map)) {
					continue;
				}
				Map<String, Object> methodMap = (Map<String, Object>) method.getValue();
				String apiKey = StringUtil.join(StrSpliter.splitPathToArray(StringUtil.build(method.getKey(), path)), "_");
				// The address joins the base path and the path, the handler is always
				// DefaultRequestHandler, and the parser comes from the getResponseParser hook.
				createServicePo(parentId, servicePos, createApiPath(apiBasePath, path), method.getKey(), apiKey, createApiName(path, methodMap),
						createApiDesc(methodMap), createRequestDataMap(apiData, bodyTypeMap, methodMap, definitions),
						createResponseDataMaps(methodMap, definitions), DefaultRequestHandler.class.getName(), getResponseParser());
			}
		}
	}

	/**
	 * 每个服务的初始请求头。
	 */
	protected List<Map<String, Object>> createHeaders(Map<String, Object> apiData) {
		// Returns a new mutable list on each call, because createRequestDataMap appends the
		// operation's header parameters to it.
		return new ArrayList<>();
	}

	/**
	 * Hook for the parser class name: null here, and overridden by RestCloud2SwaggerStrategy.
	 */
	protected String getResponseParser() {
		return null;
	}

	/**
	 * Sorts each parameter by its in value into headers, querys or bodyData, each as a level 1
	 * node carrying isRequire Y or N. Any parameter that is not header, query or path, such as
	 * body or formData, goes to bodyData with its model's properties expanded as children.
	 */
	private Map<String, Object> createRequestDataMap(Map<String, Object> apiData, Map<String, String> bodyTypeMap, Map<String, Object> methodMap, Map<String, Object> definitions) {
		List<Map<String, Object>> headers = createHeaders(apiData);
		List<Map<String, Object>> querys = new ArrayList<>();
		List<Map<String, Object>> bodyData = new ArrayList<>();
		// Starts as form when the operation lists no produces, otherwise as mapped through
		// bodyTypeMap; a parameter for which isBody holds later switches it to json.
		String bodyType = methodMap.containsKey("produces") ? createBodyType(bodyTypeMap, methodMap) : "form";
		for (Map<String, Object> parameter : (List<Map<String, Object>>) methodMap.getOrDefault("parameters", Collections.emptyList())) {
			String in = String.valueOf(parameter.get("in"));
			Map<String, Object> node = createParamterMap(null, (String) parameter.get("name"), getDataType(parameter, definitions), 1, (String) parameter.get("description"));
			// Only a Boolean true counts as required; a missing flag, or the string "true", gives
			// N.
			node.put("isRequire", Boolean.TRUE.equals(parameter.get("required")) ? "Y" : "N");
			if ("header".equals(in)) {
				headers.add(node);
			} else if ("query".equals(in) || "path".equals(in)) {
				querys.add(node);
			} else {
				if (isBody(parameter)) {
					bodyType = "json";
				}
				// Each parameter gets a fresh trail, so the same model is expanded in full under
				// every parameter that uses it.
				addChildren(node, model(parameter, definitions), definitions, false, newTrail());
				bodyData.add(node);
			}
		}
		Map<String, Object> requestDataMap = new HashMap<>();
		requestDataMap.put("headers", headers);
		requestDataMap.put("querys", querys);
		requestDataMap.put("bodyData", bodyData);
		requestDataMap.put("bodyType", bodyType);
		return requestDataMap;
	}

	/**
	 * Always returns a single root node. Only the 200 response is read; without one, the root
	 * keeps its default data type and has no children.
	 */
	private List<Map<String, Object>> createResponseDataMaps(Map<String, Object> methodMap, Map<String, Object> definitions) {
		Map<String, Object> root = createDefaultResponseDataMap();
		Map<String, Object> responses = (Map<String, Object>) methodMap.getOrDefault("responses", Collections.emptyMap());
		// The key is the string 200, so other success codes such as 201 are not read.
		Map<String, Object> ok = (Map<String, Object>) responses.get("200");
		if (ok != null) {
			root.put("dataType", getType(ok, definitions));
			addChildren(root, model(ok, definitions), definitions, true, newTrail());
		}
		return Collections.singletonList(root);
	}

	/**
	 * 参数或响应的 schema 所指的模型：引用或数组元素取自 definitions，否则为 schema 本身。
	 */
	private Map<String, Object> model(Map<String, Object> holder, Map<String, Object> definitions) {
		Map<String, Object> schema = (Map<String, Object>) holder.get("schema");
		if (schema == null) {
			// A holder without a schema, as with a query parameter, gives null, which addChildren
			// treats as having no properties.
			return null;
		}
		boolean ref = schema.containsKey("$ref") || schema.containsKey("originalRef");
		// A $ref or originalRef marks a reference and an items map marks an array; both resolve
		// through createOriginalRefMap, which receives the holder rather than the schema.
		return ref || schema.get("items") instanceof Map ? createOriginalRefMap(holder, definitions) : schema;
	}

	/**
	 * 模型的属性作为节点的子项，逐层展开；trail 为当前路径上的模型，自引用的模型不再展开。
	 */
	private void addChildren(Map<String, Object> node, Map<String, Object> model, Map<String, Object> definitions, boolean response, Set<Object> trail) {
		Map<String, Object> properties = model == null ? null : (Map<String, Object>) model.get("properties");
		// Stops on a model without properties or one already on the trail. Model A whose property
		// refers back to A still gets a child node for that property, but the node gets no further
		// children.
		if (BeanUtils.isEmpty(properties) || !trail.add(model)) {
			return;
		}
		List<Map<String, Object>> children = new ArrayList<>();
		// The children list is attached before it is filled, so the node is already updated when
		// the recursion below adds to it.
		node.put("children", children);
		String parentId = (String) node.get("id");
		// The node must hold an Integer level; children of a level 1 parameter get level 2, and
		// their children get level 3.
		int level = (Integer) node.get("level") + 1;
		for (Entry<String, Object> entry : properties.entrySet()) {
			Map<String, Object> property = (Map<String, Object>) entry.getValue();
			String dataType = getSubDataType(property, definitions);
			String desc = (String) property.get("description");
			// The response flag picks the response or the parameter node builder; each child links
			// to its parent through the parent node's id.
			Map<String, Object> child = response ? createResponseDataMap(parentId, entry.getKey(), dataType, level, desc)
					: createParamterMap(parentId, entry.getKey(), dataType, level, desc);
			children.add(child);
			// Recurses depth-first with the same trail, so the current model stays marked while
			// its descendants are expanded.
			addChildren(child, createSubOriginalRefMap(property, definitions), definitions, response, trail);
		}
		// Removing the model on the way out keeps the trail limited to the current path, so a
		// model used by two sibling properties is expanded under both and only true cycles are
		// cut.
		trail.remove(model);
	}

	/**
	 * Compares by reference, so two distinct but equal model maps are tracked separately, and no
	 * hash code of a whole nested map is computed on add.
	 */
	private static Set<Object> newTrail() {
		return Collections.newSetFromMap(new IdentityHashMap<>());
	}
}
