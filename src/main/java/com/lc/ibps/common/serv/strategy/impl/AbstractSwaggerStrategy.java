/*
 * Turns Swagger data into ServicePo records using a template method. loadFromSwagger loads the API
 * data through ServiceUtil, rejects empty data and hands the map to the subclass's createService
 * only when it has a "paths" entry. Subclasses walk that map with the protected helpers, which
 * derive types, names, paths and body formats and build the parameter and response tree nodes.
 * Each operation is then passed to createServicePo, which appends to the one list that
 * loadFromSwagger returns.
 */
package com.lc.ibps.common.serv.strategy.impl;

import cn.hutool.core.lang.UUID;

import com.lc.ibps.api.base.constants.DataTypeEnum;
import com.lc.ibps.api.base.constants.ServiceEnum;
import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;
import com.lc.ibps.common.serv.strategy.ISwaggerStrategy;
import com.lc.ibps.common.serv.utils.ServiceUtil;
import com.lc.ibps.common.serv.vo.SwaggerVo;
import com.lc.ibps.form.form.constants.DataType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public abstract class AbstractSwaggerStrategy implements ISwaggerStrategy {
	/**
	 * 创建API数据
	 *
	 * @param url
	 * @param apiDataInput
	 * @return
	 */
	protected Map<String, Object> createApiData(final String url, final String apiDataInput) {
        return ServiceUtil.createApiData(url, apiDataInput);
    }

	/**
	 * API调用基础路径
	 *
	 * @param apiData
	 * @return
	 */
	protected String createApiBasePath(final Map<String, Object> apiData) {
        return ServiceUtil.createApiBasePath(apiData);
    }

	/**
	 * 内容格式映射对象
	 *
	 * @return
	 */
	protected Map<String, String> readBodyTypeMap() {
		return ServiceUtil.readBodyTypeMap();
	}

	/**
	 * 创建服务名称
	 *
	 * @param path
	 * @param methodMap
	 * @return
	 */
	protected String createApiName(final String path, final Map<String, Object> methodMap) {
		return ServiceUtil.createApiName(path, methodMap);
	}

	/**
	 * 创建服务描述
	 *
	 * @param methodMap
	 * @return
	 */
	protected String createApiDesc(final Map<String, Object> methodMap) {
		return ServiceUtil.createApiDesc(methodMap);
	}

	/**
	 * 默认响应数据
	 *
	 * @return
	 */
    protected Map<String, Object> createDefaultResponseDataMap() {
    	// Root node of a response tree: named "root" with type "object" at level 1. Its parentId
    	// is null, so the map has no "parentId" key.
    	return createResponseDataMap(null, "root", "object", 1, "");
	}

	/**
	 * 是否为body对象
	 *
	 * @param parameter
	 * @return
	 */
	protected boolean isBody(final Map<String, Object> parameter) {
        // Requires an "in" entry, because a missing one throws NullPointerException on toString.
        String in = parameter.get("in").toString();
        if ("body".equalsIgnoreCase(in)) {
        	Map<String, Object> schema = (Map<String, Object>) parameter.get("schema");
        	// The match on "body" ignores case, and a body parameter must carry a "schema". It
        	// counts as a body object only when that schema references a definition; an inline
        	// schema gives false.
        	return schema.containsKey("originalRef") || schema.containsKey("$ref");
        }
		return false;
	}

	/**
	 * 获取数据类型
	 *
	 * @param parameter
	 * @param definitions
	 * @return
	 */
	protected String getDataType(final Map<String, Object> parameter, final Map<String, Object> definitions) {
        String in = parameter.get("in").toString();
        // 如果是Body对象(自定义复杂对象)
        if ("body".equals(in)) {
        	return getType(parameter, definitions);
        }
        // 如果是表单提交
        else if ("formData".equals(in)) {
        	return getType(parameter, definitions);
        }
        // 其他参数直接取type
        else {
        	Object parameterObject = parameter.get("type");
        	String type = parameterObject.toString();
        	// "integer" becomes the INT code, and other values such as "string" pass through
        	// unchanged. A missing "type" throws NullPointerException.
        	return "integer".equals(type) ? DataTypeEnum.INT.getCode() : type;
        }
	}
	/**
	 * 获取子数据类型
	 *
	 * @param parameter
	 * @param definitions
	 * @return
	 */
	protected String getSubDataType(final Map<String, Object> parameter, final Map<String, Object> definitions) {
		// A property with its own "type" uses it, with "integer" mapped to the INT code.
		if(parameter.containsKey("type")) {
			String type = parameter.get("type").toString();
            return "integer".equals(type) ? DataTypeEnum.INT.getCode() : type;
		}
		
    	// This is reached only without a "type" key, so getSubType returns "object" here.
    	String type = getSubType(parameter, definitions);
        return "integer".equals(type) ? DataTypeEnum.INT.getCode() : type;
	}

	/**
	 * 创建API地址
	 *
	 * @param apiBasePath
	 * @param path
	 * @return
	 */
	protected String createApiPath(final String apiBasePath, final String path) {
		String apiPath = apiBasePath;
		if (apiBasePath.endsWith("/") && path.startsWith("/")) {
			apiPath = StringUtil.build(apiPath, path.substring(1));
		} else if (apiBasePath.endsWith("/") && !path.startsWith("/")) {
			apiPath = StringUtil.build(apiPath, path);
		} else if (!apiBasePath.endsWith("/") && path.startsWith("/")) {
			apiPath = StringUtil.build(apiPath, path);
		} else {
			apiPath = StringUtil.build(apiPath, "/", path);
		}
		return apiPath;
	}

	/**
	 * 响应数据映射
	 *
	 * @param parentId
	 * @param name
	 * @param dataType
	 * @param level
	 * @param desc
	 * @return
	 */
	protected Map<String, Object> createResponseDataMap(String parentId, String name, String dataType, int level, String desc) {
		Map<String, Object> defaultMap = new HashMap<String, Object>();
		// Every node gets a fresh random id. Child nodes link to it through "parentId", so the ids
		// must be kept when the tree is serialized.
		defaultMap.put("id", UUID.fastUUID().toString());
		defaultMap.put("name", name);
		defaultMap.put("dataType", dataType);
		defaultMap.put("isRequire", "N");
		defaultMap.put("bindType", "");
		defaultMap.put("defaultValue", "");
		defaultMap.put("testValue", "");
		defaultMap.put("testValue", "");
		defaultMap.put("desc", desc);
		defaultMap.put("level", level);
		// Nodes with a blank parentId are roots and carry no "parentId" key at all.
		if(StringUtil.isNotBlank(parentId)) {
			defaultMap.put("parentId", parentId);
		}
		return defaultMap;
	}

	/**
	 * 内容格式
	 *
	 * @param bodyTypeMap
	 * @param methodMap
	 * @return
	 */
	protected String createBodyType(final Map<String, String> bodyTypeMap, final Map<String, Object> methodMap) {
		String bodyType = "form";
	    // A method map without a "produces" list keeps "form"; the first produce/key substring
	    // match wins, so map iteration order can decide ties.
	    List<String> produces = (List<String>) Optional.ofNullable(methodMap.get("produces")).orElse(new ArrayList<String>());
		Set<String> keys;
		OUT:
	    for (String produce : produces) {
		    keys = bodyTypeMap.keySet();
		    for (String key : keys) {
			    // A key matches when it is a substring of the produces entry, so
			    // "application/json;charset=UTF-8" matches a key contained in it.
			    if (produce.contains(key)) {
				    bodyType = bodyTypeMap.get(key);
				    break OUT;
			    }
		    }
	    }
		return bodyType;
	}

	/**
	 * 创建原生引用实体
	 *
	 * @param parameter
	 * @param definitions
	 * @return
	 */
	protected Map<String, Object> createOriginalRefMap(final Map<String, Object> parameter, final Map<String, Object> definitions) {
		// The parameter must have a "schema", or the containsKey call below throws
		// NullPointerException.
		Map<String, Object> schemaMap = (Map<String, Object>) parameter.get("schema");
		// 如果schema包含type,说明参数是数组
		if (schemaMap.containsKey("type")) {
			Map<String, Object> itemsMap = (Map<String, Object>) schemaMap.get("items");
			String originalRef = (String) itemsMap.get("originalRef");
			String ref = (String) itemsMap.get("$ref");

			// 数组元素无引用时直接返回items
			if (StringUtil.isBlank(originalRef) && StringUtil.isBlank(ref)) {
				// An element schema without any reference is inline, so it is returned as the
				// element's own map.
				return itemsMap;
			}

			Map<String, Object> originalRefMap = (Map<String, Object>) definitions.get(originalRef);
			Map<String, Object> refMap = (Map<String, Object>) definitions.get(ref.replaceFirst("#/definitions/", ""));
			// The originalRef lookup wins. The $ref value has its "#/definitions/" prefix removed
			// first, so "#/definitions/User" is looked up as "User".
			return Optional.ofNullable(originalRefMap).orElse(refMap);
		} else {
			String originalRef = (String) schemaMap.get("originalRef");
			Map<String, Object> originalRefMap = (Map<String, Object>) definitions.get(originalRef);
			String ref = (String) schemaMap.get("$ref");
			Map<String, Object> refMap = (Map<String, Object>) definitions.get(ref.replaceFirst("#/definitions/", ""));
			return Optional.ofNullable(originalRefMap).orElse(refMap);
		}
	}

	/**
	 * 创建子级原生引用实体
	 *
	 * @param parameter
	 * @param definitions
	 * @return
	 */
	protected Map<String, Object> createSubOriginalRefMap(final Map<String, Object> parameter, final Map<String, Object> definitions) {
		// Works on a property map from a definition, not on a parameter. Array properties resolve
		// only items.originalRef, and $ref is not consulted here.
		String type = (String) parameter.get("type");
		if (DataType.ARRAY.key().equals(type)) {
			Map<String, Object> itemsMap = (Map<String, Object>) parameter.get("items");
			if(BeanUtils.isEmpty(itemsMap)) {
				// An array property with empty or missing "items" has no element definition, so
				// callers get null.
				return null;
			}
			String originalRef = (String) itemsMap.get("originalRef");
			return (Map<String, Object>) definitions.get(originalRef);
		} else {
			String originalRef = (String) parameter.get("originalRef");
			// Returns null when the property has no matching definition.
			return (Map<String, Object>) definitions.get(originalRef);
		}
	}
	/**
	 * 获取数据类型
	 *
	 * @param parameter
	 * @param definitions
	 * @return
	 */
	protected String getType(final Map<String, Object> parameter, final Map<String, Object> definitions) {
		Map<String, Object> schemaMap = (Map<String, Object>) parameter.get("schema");

		// A parameter without a schema is typed as void.
		if (BeanUtils.isEmpty(schemaMap)) {
			return DataType.VOID.key();
		}

        String type = (String) schemaMap.get("type");
        // Arrays are detected before references, so an array of referenced objects reports ARRAY
        // and not OBJECT.
        if (DataType.ARRAY.key().equals(type)) {
            return DataType.ARRAY.key();
        }

        if (schemaMap.containsKey("originalRef") || schemaMap.containsKey("$ref")) {
            return DataType.OBJECT.key();
        }
        // Unlike getDataType's non-body branch, "integer" is returned unchanged here. A schema
        // with no "type" gives null.
        return type;
    }
	/**
	 * 获取子数据类型
	 *
	 * @param parameter
	 * @param definitions
	 * @return
	 */
	protected String getSubType(final Map<String, Object> parameter, final Map<String, Object> definitions) {
		// Any "type" key yields "array", whatever its value.
		if(parameter.containsKey("type")) {
			return "array";
		}
		return "object";
	} 
	

	/**
	 * 默认参数数据
	 *
	 * @return
	 */
    protected Map<String, Object> createDefaultParamterMap() {
    	// Root of a request-parameter tree, shaped like the response root but built without
    	// "bindType".
    	return createParamterMap(null, "root", "object", 1, "");
	}
    /**
	 * 参数数据
	 *
	 * @param parentId
	 * @param name
	 * @param dataType
	 * @param level
	 * @param desc
	 * @return
	 */
	protected Map<String, Object> createParamterMap(String parentId, String name, String dataType, int level, String desc) {
		// Has the same fields as createResponseDataMap except "bindType". Ids and the parentId
		// rule behave the same way.
		Map<String, Object> defaultMap = new HashMap<String, Object>();
		defaultMap.put("id", UUID.fastUUID().toString());
		defaultMap.put("name", name);
		defaultMap.put("dataType", dataType);
		defaultMap.put("isRequire", "N");
		defaultMap.put("defaultValue", "");
		defaultMap.put("testValue", "");
		defaultMap.put("desc", desc);
		defaultMap.put("level", level);
		if(StringUtil.isNotBlank(parentId)) {
			defaultMap.put("parentId", parentId);
		}
		return defaultMap;
	}

	/**
	 * 服务
	 *
	 * @param parentId
	 * @param servicePos
	 * @param requestDataMap
	 * @param responseDataMap
	 * @param requestHandlerClass
	 * @param responseHandlerClass
	 */
	protected void createServicePo(String parentId, List<ServicePo> servicePos, String apiPath, String pathKey, String apiKey, String apiName, String apiDesc, Map<String, Object> requestDataMap, List<Map<String, Object>> responseDataMap, String requestHandlerClass, String responseHandlerClass) {
		ServicePo servicePo = new ServicePo();
		servicePo.setAddress(apiPath);
		servicePo.setKey(apiKey);
		servicePo.setName(apiName);
		servicePo.setDesc(apiDesc);
		// The Swagger operation key becomes the HTTP method, for example "get" becomes "GET".
		servicePo.setMethod(pathKey.toUpperCase());
		// A blank parent id places the service at the top level, under "0".
		servicePo.setParentId(StringUtil.isBlank(parentId) ? "0" : parentId);
		servicePo.setServiceType(ServiceEnum.RESTFUL.getCode());
		servicePo.setIsDir("N");
		servicePo.setType("remote");
		servicePo.setIgnoreException("N");
		servicePo.setWebserviceSetting("{}");
		servicePo.setRequestHandler(requestHandlerClass);
		// Request data is stored as one JSON object, and response data as a JSON array of nodes.
		servicePo.setRequestData(JacksonUtil.toJsonString(requestDataMap));
		servicePo.setResponseParser(responseHandlerClass);
		servicePo.setResponseData(JacksonUtil.toJsonString(responseDataMap));
		// Appends to the caller's list, which is the same list loadFromSwagger returns.
		servicePos.add(servicePo);
	}

	@Override
	public List<ServicePo> loadFromSwagger(final SwaggerVo swaggerVo) {
		String url = swaggerVo.getUrl();
        String parentId = swaggerVo.getParentId();
		String apiPrefix = swaggerVo.getApiPrefix();
		String apiDataInput = swaggerVo.getApiData();
		// The data comes from ServiceUtil, which is given both the URL and the supplied API data.
		Map<String, Object> apiData = createApiData(url, apiDataInput);
		// Empty data throws, so past this point the check below only tests for "paths". Without
		// "paths", the result is an empty list and createService is never called.
		validation(apiData);
		List<ServicePo> servicePos = new ArrayList<>();
		if(BeanUtils.isNotEmpty(apiData) && apiData.containsKey("paths")) {
			createService(parentId, apiPrefix, apiData, servicePos);
		}
		return servicePos;
	}
	
	protected void validation(final Map<String, Object> apiData) {
		if (BeanUtils.isEmpty(apiData)) {
			// The message is formatted with getName(), so the error names the strategy that
			// rejected the data.
			throw new BaseException(StateEnum.ERROR_SERVICE_ILLEGAL.getCode(), String.format(StateEnum.ERROR_SERVICE_ILLEGAL.getText(), getName()), getName());
		}
	}
	
	/**
	 * Implementations walk apiData's "paths" and add one ServicePo per operation into servicePos,
	 * normally through createServicePo. The parentId they receive may be blank.
	 */
	protected abstract void createService(final String parentId, final String apiPrefix, final Map<String, Object> apiData, final List<ServicePo> servicePos);
}
