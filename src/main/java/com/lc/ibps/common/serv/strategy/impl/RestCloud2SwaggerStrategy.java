/*
 * Adapts the Swagger import to RestCloud documents. Validation also demands a token entry under
 * securityDefinitions, the base address comes from info.contact.url, every service gets a required
 * token header named by that entry, and responses are parsed by RestCloudResponseParser. Path and
 * model handling is inherited unchanged.
 */
package com.lc.ibps.common.serv.strategy.impl;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.response.parser.RestCloudResponseParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * 以 definitions 描述参数与响应的 RestCloud 文档导入：令牌请求头与基础地址同 RestCloudSwaggerStrategy。
 */
@Component
@SuppressWarnings("unchecked")
public class RestCloud2SwaggerStrategy extends IbpsSwaggerStrategy {
	@Override
	public String getName() {
		return "RestCloud2";
	}

	@Override
	protected void validation(Map<String, Object> apiData) {
		super.validation(apiData);
		// Runs after the inherited checks; a missing or empty token entry raises the
		// illegal-service error with this strategy's name filled in.
		if (BeanUtils.isEmpty(tokenDefinition(apiData))) {
			throw new BaseException(StateEnum.ERROR_SERVICE_ILLEGAL.getCode(), String.format(StateEnum.ERROR_SERVICE_ILLEGAL.getText(), getName()), getName());
		}
	}

	@Override
	protected String createApiBasePath(Map<String, Object> apiData) {
		Map<String, Object> info = (Map<String, Object>) apiData.get("info");
		// Both info and contact must be present; the url is taken whole as the base address
		// instead of being built from host and basePath.
		return (String) ((Map<String, Object>) info.get("contact")).get("url");
	}

	@Override
	protected List<Map<String, Object>> createHeaders(Map<String, Object> apiData) {
		// A token entry with name X-Token gives a required level 1 string header X-Token with an
		// empty description.
		Map<String, Object> tokenHeader = createParamterMap(null, (String) tokenDefinition(apiData).get("name"), "string", 1, "");
		tokenHeader.put("isRequire", "Y");
		// A new list on each call, since the caller appends the operation's own header parameters.
		List<Map<String, Object>> headers = new ArrayList<>();
		headers.add(tokenHeader);
		return headers;
	}

	@Override
	protected String getResponseParser() {
		return RestCloudResponseParser.class.getName();
	}

	private Map<String, Object> tokenDefinition(Map<String, Object> apiData) {
		Map<String, Object> securityDefinitions = (Map<String, Object>) apiData.get("securityDefinitions");
		// Null when either securityDefinitions or its token entry is absent, which validation
		// turns into the error.
		return securityDefinitions == null ? null : (Map<String, Object>) securityDefinitions.get("token");
	}
}
