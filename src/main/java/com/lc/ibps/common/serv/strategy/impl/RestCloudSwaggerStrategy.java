/*
 * Imports RestCloud-style Swagger documents as service configurations. Validation requires a
 * securityDefinitions.token entry, and its name becomes a required string header that is shared by
 * every generated operation. The private createService walks each path and HTTP method under
 * paths, filtered by an optional prefix. For each operation it builds a request map (headers,
 * querys, bodyData, bodyType) and a response tree, and passes both to createServicePo together
 * with the default request handler and the RestCloud response parser. The base URL is read from
 * info.contact.url, and response trees are built recursively from example bodies rather than from
 * schemas.
 */
package com.lc.ibps.common.serv.strategy.impl;

import cn.hutool.core.text.StrSpliter;

import com.lc.ibps.api.base.constants.DataTypeEnum;
import com.lc.ibps.api.base.constants.ServiceContants;
import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.request.handler.DefaultRequestHandler;
import com.lc.ibps.base.framework.response.parser.RestCloudResponseParser;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.Set;

import org.springframework.stereotype.Component;

/**
 * restCloud-bpm接口导入实现
 *
 */
@Component
public class RestCloudSwaggerStrategy extends AbstractSwaggerStrategy {
	@Override
	public String getName() {
		return "RestCloud";
	}

	@Override
	protected void validation(Map<String, Object> apiData) {
		// The parent checks run first, and the two checks below let createTokenHeader read
		// securityDefinitions.token without null checks of its own.
		super.validation(apiData);
		// 额外校验
		Map<String, Object> securityDefinitions = (Map<String, Object>) apiData.get("securityDefinitions");
		// A missing or empty securityDefinitions and a missing token entry both raise the same
		// ERROR_SERVICE_ILLEGAL error, with the strategy name filled into its message.
		if (BeanUtils.isEmpty(securityDefinitions)) {
			throw new BaseException(StateEnum.ERROR_SERVICE_ILLEGAL.getCode(), String.format(StateEnum.ERROR_SERVICE_ILLEGAL.getText(), getName()), new Object[] { getName() });
		}
		Map<String, Object> tokenHeaderMap = (Map<String, Object>) securityDefinitions.get("token");
		if (BeanUtils.isEmpty(tokenHeaderMap)) {
			throw new BaseException(StateEnum.ERROR_SERVICE_ILLEGAL.getCode(), String.format(StateEnum.ERROR_SERVICE_ILLEGAL.getText(), getName()), new Object[] { getName() });
		}
	}

	@Override
	protected void createService(String parentId, String apiPrefix, Map<String, Object> apiData, List<ServicePo> servicePos) {
		// The token header map is built once per import, and the same instance goes first in every
		// operation's header list.
		Map<String, Object> tokenHeader = createTokenHeader(apiData);
		createService(parentId, apiPrefix, apiData, servicePos, tokenHeader);
	}

	@Override
	protected String createApiBasePath(Map<String, Object> apiData) {
		// Requires info and info.contact to be present, because a missing level throws
		// NullPointerException; a missing url simply yields null.
		Map<String, Object> info = (Map<String, Object>) apiData.get("info");
		Map<String, Object> contact = (Map<String, Object>) info.get("contact");
		return (String) contact.get("url");
	}

	private void createService(String parentId, String apiPrefix, Map<String, Object> apiData, List<ServicePo> servicePos, Map<String, Object> tokenHeader) {
		// 读取全局配置
		String apiBasePath = createApiBasePath(apiData);

		// 读取内容转换配置
		Map<String, String> bodyTypeMap = readBodyTypeMap();

		Map<String, Object> pathsData = (Map<String, Object>) apiData.get("paths");
		Set<String> pathSet = pathsData.keySet();

		for (String path : pathSet) {
			// With a non-blank prefix, only paths starting with it are imported; a blank prefix
			// imports every path.
			if (StringUtil.isNotBlank(apiPrefix) && !path.startsWith(apiPrefix)) {
				continue;
			}

			String apiPath = createApiPath(apiBasePath, path);

			Map<String, Object> pathMap = (Map<String, Object>) pathsData.get(path);
			Set<String> pathKeySet = pathMap.keySet();

			// Each key under a path is treated as an HTTP method such as get or post and becomes a
			// separate service.
			for (String pathKey : pathKeySet) {
				// The key joins method, prefix and path and drops empty segments: method post,
				// prefix /bpm and path /bpm/task give post/bpm/bpm/task and then
				// post_bpm_bpm_task, so the prefix appears twice.
				String[] pathArray = StrSpliter.splitPathToArray(StringUtil.build(pathKey, apiPrefix, path));
				String apiKey = StringUtil.join(pathArray, "_");
				Map<String, Object> methodMap = (Map<String, Object>) pathMap.get(pathKey);

				// The name falls back to the raw path when description and summary are both blank,
				// while the description itself may stay null.
				String apiName = createApiName(path, methodMap);
				String apiDesc = createApiDesc(methodMap);

				Map<String, Object> requestDataMap = null;
				List<Map<String, Object>> responseDataMaps = null;
				// 请求
				requestDataMap = createRequestDataMap(tokenHeader, bodyTypeMap, methodMap);

				// 响应
				responseDataMaps = createResposeDataMap(methodMap);

				// 创建服务
				createServicePo(parentId, servicePos, apiPath, pathKey, apiKey, apiName, apiDesc, requestDataMap, responseDataMaps, DefaultRequestHandler.class.getName(), RestCloudResponseParser.class.getName());

			}
		}
	}

	/**
	 * Routes each Swagger parameter into the query, header or body list by its in value, and
	 * parameters with any other in value, such as path or formData, are dropped. Returns form
	 * unless at least one body parameter exists, in which case it returns json.
	 */
	private String createParamters(Map<String, Object> methodMap, List<Map<String, Object>> headers, List<Map<String, Object>> querys, List<Map<String, Object>> bodyData) {
		List<Map<String, Object>> parameters = (List<Map<String, Object>>) methodMap.get("parameters");
		String bodyType = "form";
		if (BeanUtils.isNotEmpty(parameters)) {
			for (Map<String, Object> parameter : parameters) {
				Map<String, Object> paramMap = createDefaultParamterMap();
				paramMap.put("name", parameter.get("name"));
				// String.valueOf turns an absent flag into "null", so only a true value in any
				// letter case marks the parameter required: true gives Y, and absent gives N.
				boolean isRequired = Boolean.valueOf(String.valueOf(parameter.get("required")));
				paramMap.put("isRequire", isRequired ? "Y" : "N");
				paramMap.put("dataType", parameter.get("type"));
				// Every parameter must carry in, because a missing one throws
				// NullPointerException.
				String in = parameter.get("in").toString();
				if ("query".equalsIgnoreCase(in)) {
					querys.add(paramMap);
				} else if ("header".equalsIgnoreCase(in)) {
					headers.add(paramMap);
				} else if ("body".equalsIgnoreCase(in)) {
					bodyData.add(paramMap);
					bodyType = "json";
				}
			}
		}
		return bodyType;
	}

	/**
	 * The three lists go into the request map before they are filled, and entries added later by
	 * createParamters still appear because the map holds the same list objects.
	 */
	private Map<String, Object> createRequestDataMap(Map<String, Object> tokenHeader, Map<String, String> bodyTypeMap, Map<String, Object> methodMap) {
		List<Map<String, Object>> headers = new ArrayList<Map<String, Object>>();
		// The shared token header is always the first header entry, ahead of any header
		// parameters.
		headers.add(tokenHeader);

		String bodyType = createBodyType(bodyTypeMap, methodMap);

		List<Map<String, Object>> querys = new ArrayList<Map<String, Object>>();
		List<Map<String, Object>> bodyData = new ArrayList<Map<String, Object>>();

		Map<String, Object> requestDataMap = new HashMap<String, Object>();
		requestDataMap.put("headers", headers);
		requestDataMap.put("querys", querys);
		requestDataMap.put("bodyData", bodyData);

		// 参数
		String paramBodyType = createParamters(methodMap, headers, querys, bodyData);

		// The stored bodyType always ends up as the parameter-derived value, json when a body
		// parameter exists and form otherwise, whatever createBodyType returned.
		if (!bodyType.equals(paramBodyType)) {
			bodyType = paramBodyType;
		}

		requestDataMap.put("bodyType", bodyType);

		return requestDataMap;
	}

	/**
	 * Relies on validation having confirmed securityDefinitions.token; only its name is copied,
	 * and the header is always required and typed string.
	 */
	private Map<String, Object> createTokenHeader(Map<String, Object> apiData) {
		Map<String, Object> securityDefinitions = (Map<String, Object>) apiData.get("securityDefinitions");
		Map<String, Object> tokenHeaderMap = (Map<String, Object>) securityDefinitions.get("token");
		Map<String, Object> tokenHeader = createDefaultParamterMap();
		tokenHeader.put("name", tokenHeaderMap.get("name"));
		tokenHeader.put("dataType", "string");
		tokenHeader.put("isRequire", "Y");
		return tokenHeader;
	}

	/**
	 * 创建响应内容配置
	 *
	 * @param responseDataMap
	 * @param responseMapAll
	 */
	private void createResponseData(Map<String, Object> responseDataMap, Map<String, Object> responseMapAll) {
		// 创建当前节点的子项
		List<Map<String, Object>> childrens = new ArrayList<Map<String, Object>>();
		responseDataMap.put("children", childrens);
		String parentId = (String) responseDataMap.get("id");
		// 创建下一节点配置
		Set<Entry<String, Object>> entrySet = responseMapAll.entrySet();
		// Top-level example fields become level-2 children of the root, and their nested content
		// is expanded by createChildren starting from that same level.
		for (Entry<String, Object> entry : entrySet) {
			Object value = entry.getValue();
			// 创建子项配置
			Map<String, Object> childMap = createResponseDataMap(parentId, entry.getKey(), getDataType(value), 2, "");
			childrens.add(childMap);
			// 递归调用下一子项
			createChildren(value, childMap, 2, null);
		}
	}

	/**
	 * Merges the examples.default.value map of every response code into one map, so a field under
	 * two codes keeps the value of the code iterated last, and builds a single-root tree from the
	 * result.
	 */
	private List<Map<String, Object>> createResposeDataMap(Map<String, Object> methodMap) {
		List<Map<String, Object>> responseDatas = new ArrayList<Map<String, Object>>();
		Map<String, Object> responseDataMap = createDefaultResponseDataMap();
		responseDatas.add(responseDataMap);

		Map<String, Object> responses = (Map<String, Object>) methodMap.get("responses");
		Map<String, Object> responseMapAll = new HashMap<String, Object>();

		Collection<Object> values = responses.values();
		for (Object value : values) {
			Map<String, Object> responseMap = (Map<String, Object>) value;
			// Every response must have examples.default.value, because a missing level throws
			// NullPointerException.
			Map<String, Object> examples = (Map<String, Object>) responseMap.get("examples");
			Map<String, Object> defaultExample = (Map<String, Object>) examples.get("default");
			Map<String, Object> exampleValue = (Map<String, Object>) defaultExample.get("value");
			responseMapAll.putAll(exampleValue);
		}
		createResponseData(responseDataMap, responseMapAll);
		return responseDatas;
	}

	/**
	 * Nulls, maps and any unlisted class such as BigDecimal fall back to object, and Double and
	 * Float both map to the double type.
	 */
	private String getDataType(Object value) {
		if (Objects.isNull(value)) {
			return ServiceContants.ServiceParamDataTypeEnum.OBJECT.getCode();
		} else if (BeanUtils.isInherit(value.getClass(), Map.class)) {
			return ServiceContants.ServiceParamDataTypeEnum.OBJECT.getCode();
		} else if (BeanUtils.isInherit(value.getClass(), List.class)) {
			return ServiceContants.ServiceParamDataTypeEnum.ARRAY.getCode();
		} else if (BeanUtils.isInherit(value.getClass(), String.class)) {
			return DataTypeEnum.STRING.getCode();
		} else if (BeanUtils.isInherit(value.getClass(), Long.class)) {
			return DataTypeEnum.LONG.getCode();
		} else if (BeanUtils.isInherit(value.getClass(), Integer.class)) {
			return DataTypeEnum.INT.getCode();
		} else if (BeanUtils.isInherit(value.getClass(), Date.class)) {
			return DataTypeEnum.DATE.getCode();
		} else if (BeanUtils.isInherit(value.getClass(), Boolean.class)) {
			return DataTypeEnum.BOOLEAN.getCode();
		} else if (BeanUtils.isInherit(value.getClass(), Double.class) || BeanUtils.isInherit(value.getClass(), Float.class)) {
			return DataTypeEnum.DOUBLE.getCode();
		} else {
			return ServiceContants.ServiceParamDataTypeEnum.OBJECT.getCode();
		}
	}

	/**
	 * 递归获取子节点
	 *
	 * @param value
	 * @param childMap
	 * @param currentLevel
	 * @param definitions
	 */
	private void createChildren(Object value, Map<String, Object> childMap, int currentLevel, Map<String, Object> definitions) {
		// 解析子节点
		String parentId = (String) childMap.get("id");

		// Map values add one child per entry at the same level, so nested objects never raise the
		// level and only lists do; scalars and null add no children key. For example,
		// {"data":{"rows":[{"id":1}]}} gives data and rows at level 2, and items (isAry) and id
		// (int) at level 3.
		if (Objects.nonNull(value) && value instanceof Map) {
			Map<String, Object> responseSubMap = (Map<String, Object>) value;
			List<Map<String, Object>> childrens = new ArrayList<Map<String, Object>>();
			childMap.put("children", childrens);
			Set<Entry<String, Object>> entrySet = responseSubMap.entrySet();
			for (Entry<String, Object> entry : entrySet) {
				Object childValue = entry.getValue();
				Map<String, Object> childItemMap = createResponseDataMap(parentId, entry.getKey(), getDataType(childValue), currentLevel, "");
				childrens.add(childItemMap);
				// 创建当前节点信息
				// 递归获取调用下一节点信息
				createChildren(childValue, childItemMap, currentLevel, definitions);
			}
		} else if (Objects.nonNull(value) && value instanceof List) {
			List<Object> responseSubMaps = (List<Object>) value;
			// A list is described by its first element alone, as a single child named items marked
			// isAry one level deeper; an empty list gives an object-typed items node with no
			// children.
			Object responseSubObject = responseSubMaps.isEmpty() ? null : responseSubMaps.get(0);
			List<Map<String, Object>> childrens = new ArrayList<Map<String, Object>>();
			childMap.put("children", childrens);
			Map<String, Object> childItemMap = createResponseDataMap(parentId, "items", getDataType(responseSubObject), currentLevel + 1, "");
			childItemMap.put("isAry", true);
			childrens.add(childItemMap);
			// 创建当前节点信息
			// 递归获取调用下一节点信息
			createChildren(responseSubObject, childItemMap, currentLevel + 1, definitions);
		}
	}
}
