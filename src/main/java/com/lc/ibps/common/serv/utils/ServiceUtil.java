/*
 * Static helpers for Swagger import. validate requires either a URL or pasted text, and
 * createApiData turns the pasted text, or otherwise the document fetched by HTTP GET, into a map.
 * The remaining helpers derive from that map the base URL, the table from content type to body
 * type, and an operation's name and description.
 */
package com.lc.ibps.common.serv.utils;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.common.serv.vo.SwaggerVo;
import com.lc.ibps.components.httpclient.http.ApacheHttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServiceUtil {
	private static final Logger LOGGER = LoggerFactory.getLogger(ServiceUtil.class);

	/**
	 * 校验服务导入相关数据
	 * <pre>
	 * 	校验swagger地址或者swagger输入内容不能为空
	 * </pre>
	 *
	 * @param swaggerVo
	 */
	public static void validate(SwaggerVo swaggerVo) {
		// Passes when either source is non-blank, and only raises ERROR_SERVICE_IMPORT_DATA_EMPTY
		// when both are blank.
		if (StringUtil.isBlank(swaggerVo.getUrl()) && StringUtil.isBlank(swaggerVo.getApiData())) {
			throw new BaseException(StateEnum.ERROR_SERVICE_IMPORT_DATA_EMPTY.getCode(), StateEnum.ERROR_SERVICE_IMPORT_DATA_EMPTY.getText(), new Object[] {});
		}
	}

	/**
	 * 创建服务资源配置信息
	 * <pre>
	 * 	优先采用swagger输入内容，如果swagger内容为空采用地址获取服务资源
	 * </pre>
	 *
	 * @param url
	 * @param apiDataInput
	 * @return
	 */
	public static Map<String, Object> createApiData(String url, String apiDataInput) {
		Map<String, Object> apiData;
		// Pasted text wins even when a URL is also given, and the URL is fetched only if the text
		// is blank.
		if (StringUtil.isNotBlank(apiDataInput)) {
			apiData = JacksonUtil.getDTO(apiDataInput, Map.class);
		} else {
			// 获取服务数据
			String data = "{}";
			try {
				// Any failure of the request, whatever its cause, is rethrown as
				// ILLEGAL_AUTH_SWAGGER_ADDRESS with the original exception attached as its cause.
				data = ApacheHttpClient.doGet(url, null, (Integer) null, (Integer) null, new Header[0]);
				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug("Swagger data ==> {}", data);
				}
			} catch (Exception e) {
				throw new BaseException(StateEnum.ILLEGAL_AUTH_SWAGGER_ADDRESS.getCode(), StateEnum.ILLEGAL_AUTH_SWAGGER_ADDRESS.getText(), e, new Object[] {});
			}
			apiData = JacksonUtil.getDTO(data, Map.class);
		}
		return apiData;
	}

	/**
	 * 获取全局配置
	 *
	 * @param apiData
	 * @return
	 */
	public static String createApiBasePath(Map<String, Object> apiData) {
		List<String> defaultSchemes = new ArrayList<String>();
		defaultSchemes.add("http");
		List<String> schemes = (List<String>) apiData.getOrDefault("schemes", defaultSchemes);
		String host = String.valueOf(apiData.getOrDefault("host", "127.0.0.1"));
		String basePath = String.valueOf(apiData.getOrDefault("basePath", "/"));
		return StringUtil.build(schemes.get(0), "://", host, basePath);
	}

	/**
	 * 读取可接受数据类型和内容类型配置
	 *
	 * @return
	 */
	public static Map<String, String> readBodyTypeMap() {
		Map<String, String> defaultMap = new HashMap<String, String>();
		// 读取可接受数据类型对于格式
		String bodyTypeString = AppUtil.getProperty("com.lc.ibps.service.body-type.definations", "application/x-www-form-urlencoded,form;application/json,json");
		String[] bodyTypeStringArray = bodyTypeString.split(";");
		for (String bodyTypeEntry : bodyTypeStringArray) {
			String[] bodyTypeEntryParts = bodyTypeEntry.split(",");
			defaultMap.put(bodyTypeEntryParts[0], bodyTypeEntryParts[1]);
		}
		return defaultMap;
	}

	/**
	 * 获取服务名称，默认使用接口描述字段
	 *
	 * @param path 接口名
	 * @param methodMap 接口服务配置
	 * @return
	 */
	public static String createApiName(String path, Map<String, Object> methodMap) {
		// Description comes first, then summary, then the path itself.
		String apiName = createApiDesc(methodMap);
		if (StringUtil.isBlank(apiName)) {
			apiName = path;
		}
		return apiName;
	}

	/**
	 * 获取描述信息
	 *
	 * @param methodMap
	 * @return
	 */
	public static String createApiDesc(Map<String, Object> methodMap) {
		// 描述信息，优先采用方法的描述信息
		String apiDesc = (String) methodMap.get("description");
		// When the description is blank the summary is returned as it is, so the result may still
		// be null or blank.
		if (StringUtil.isBlank(apiDesc)) {
			// 如果方法描述信息为空，采用方法的简述内容
			apiDesc = (String) methodMap.get("summary");
		}
		return apiDesc;
	}
}
