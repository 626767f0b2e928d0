/*
 * Builds the readable parts of log titles. createModuleName turns a "-" separated module key into
 * the names of its enabled modules; createTitle joins that with the name of the API registered for
 * the request URI; DataLogUtils calls both in that order.
 */
package com.lc.ibps.common.log.utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import com.lc.ibps.auth.persistence.entity.AuthAppApiPo;
import com.lc.ibps.auth.repository.AuthAppApiRepository;
import com.lc.ibps.common.log.persistence.entity.LogModulePo;
import com.lc.ibps.common.log.repository.LogModuleRepository;

/**
 * 日志的模块名称与标题。
 */
public class LogUtils {

	/**
	 * 模块键按 "-" 分段，各段为日志模块的标识；已启用（Y）模块的名称以 "-" 连接。
	 */
	public static String createModuleName(LogModuleRepository logModuleRepository, String module) {
		List<String> names = new ArrayList<>();
		if (StringUtils.isNotBlank(module)) {
			// For "db-dicType-get", each of db, dicType and get is looked up; if only db and get
			// are found with "Y", named N1 and N3, the result is "N1-N3".
			for (String alias : module.split("-")) {
				LogModulePo po = logModuleRepository.getByAlias(alias);
				// Unknown aliases and modules not enabled are skipped without error.
				if (po != null && "Y".equals(po.getEnabled())) {
					names.add(po.getName());
				}
			}
		}
		// A blank key or no matching modules gives the empty string.
		return String.join("-", names);
	}

	/**
	 * 标题：模块名称与请求地址所对应接口的名称，以 "-" 连接；两者都没有时为空串。
	 */
	public static String createTitle(AuthAppApiRepository authAppApiRepository, String requestUri, String moduleName) {
		List<String> parts = new ArrayList<>();
		if (StringUtils.isNotBlank(moduleName)) {
			parts.add(moduleName);
		}
		// Skips the repository for a blank URI, and only the first API registered for the URI is
		// used.
		AuthAppApiPo api = StringUtils.isBlank(requestUri) ? null : authAppApiRepository.getFirstByApiUri(requestUri);
		if (api != null && StringUtils.isNotBlank(api.getApiName())) {
			parts.add(api.getApiName());
		}
		// For moduleName "N1-N3" and API name "Get", the title is "N1-N3-Get"; with no module name
		// it is just "Get".
		return String.join("-", parts);
	}
}
