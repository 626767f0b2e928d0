/*
 * Writes and deletes app records. save parses a JSON payload into an AuthAppPo, runs the
 * repository's existence check on its id and app key, and then hands the record to the AuthApp
 * domain bean; deletion goes straight to that bean.
 */
package com.lc.ibps.auth.service.impl;

import com.lc.ibps.auth.domain.AuthApp;
import com.lc.ibps.auth.persistence.entity.AuthAppPo;
import com.lc.ibps.auth.repository.AuthAppRepository;
import com.lc.ibps.auth.service.AuthAppService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Deprecated
@Service("authAppService")
public class AuthAppServiceImpl implements AuthAppService {
	@Resource
	@Lazy
	private AuthAppRepository authAppRepository;
	
	@Resource
	@Lazy
	private AuthApp authApp;

	@Override
	public void save(String jsonData) {
		AuthAppPo authAppPo = getPo(jsonData, null);
		// Empty or null JSON makes getPo return null, so save does nothing and raises no error.
		if (BeanUtils.isEmpty(authAppPo)) {
			return;
		}
		
		// The existence check runs on id and app key before persisting; an app key held by
		// another app throws.
		authAppRepository.exist(authAppPo.getId(), authAppPo.getAppKey());
		authApp.save(authAppPo);
	}

	@Override
	public void deleteByIds(String[] ids) {
		authApp.deleteByIds(ids);
	}

	/**
	 * 构建应用信息
	 */
	private AuthAppPo getPo(String busData, String key) {
		if (BeanUtils.isEmpty(busData)) return null;
		AuthAppPo po = getFromJson(busData);
		if (StringUtil.isNotEmpty(key)) {
			// A non-empty key replaces any id the JSON carried; save passes null, so the parsed id
			// is kept.
			po.setId(key);
		}
		return po;
	}
	
	private AuthAppPo getFromJson(String busData) {
		// Parsing failures from fromJsonString propagate out of save unchanged.
		return AuthAppPo.fromJsonString(busData);
	}



}
