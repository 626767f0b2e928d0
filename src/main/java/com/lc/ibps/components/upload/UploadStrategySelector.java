/*
 * Picks the upload service whose Spring bean name equals the upload.strategy setting, with LOCAL
 * passed as that setting's default.
 */
package com.lc.ibps.components.upload;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

import com.lc.ibps.base.core.exception.NoMatchStrategyFoundException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.components.upload.service.IUploadService;

/**
 * 选上传服务：设置 upload.strategy 所名的 bean（默认本地的 localUploadService）。
 */
@Component
public class UploadStrategySelector {

	private static final String LOCAL = "localUploadService";

	@Resource
	private Map<String, IUploadService> uploadServices;

	/**
	 * 没有所名的服务时，fallback 为真则用本地的，否则抛出 NoMatchStrategyFoundException。
	 */
	public IUploadService getIUploadService(boolean fallback) {
		String name = AppUtil.getProperty("upload.strategy", LOCAL);
		IUploadService service = uploadServices.get(name);
		// E.g. with a name that matches no bean, fallback true returns the local service and
		// fallback false throws with that name. If the local bean is also absent, both cases
		// throw.
		if (service == null && fallback) {
			service = uploadServices.get(LOCAL);
		}
		if (service == null) {
			throw new NoMatchStrategyFoundException(name);
		}
		return service;
	}
}
