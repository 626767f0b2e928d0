/*
 * Write operations for API definitions: saving one parsed from JSON, deleting by ids, and
 * importing from a URL in a given mode, with the AuthAppApi domain bean doing each write.
 */
package com.lc.ibps.auth.service.impl;

import com.lc.ibps.auth.domain.AuthAppApi;
import com.lc.ibps.auth.persistence.entity.AuthAppApiPo;
import com.lc.ibps.auth.repository.AuthAppApiRepository;
import com.lc.ibps.auth.service.AuthAppApiService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Deprecated
@Service("authAppApiService")
public class AuthAppApiServiceImpl implements AuthAppApiService {
	
	@Resource
	@Lazy
	private AuthAppApiRepository authAppApiRepository;
	
	@Resource
	@Lazy
	private AuthAppApi authAppApi;
	
	@Override
	public void save(String jsonData) {
		AuthAppApiPo authAppApiPo = getPo(jsonData, null);
		// Empty JSON returns without saving and without an error.
		if (BeanUtils.isEmpty(authAppApiPo)){
			return;
		}
		
		// The return value is ignored, so this check can stop the save only by throwing; it runs
		// first so nothing is written if it does.
		authAppApiRepository.exist(authAppApiPo.getId(), authAppApiPo.getApiKey());
		authAppApi.save(authAppApiPo);
	}
	
	@Override
	public void deleteByIds(String[] ids) {
		authAppApi.deleteByIds(ids);
	}
	
	@Override
	public void importApi(String url, String mode) {
		authAppApi.importApi(url,mode);
	}
	
	/**
	 * Returns null for empty input so save can return early. A non-empty key overrides the parsed
	 * id; save passes null, so the id comes only from the JSON.
	 */
	private AuthAppApiPo getPo(String busData, String key) {
		if (BeanUtils.isEmpty(busData)) {
			return null;
		}
		
		AuthAppApiPo po = getFromJson(busData);
		if (StringUtil.isNotEmpty(key)) {
			po.setId(key);
		}
		
		return po;
	}

	private AuthAppApiPo getFromJson(String busData) {
		return AuthAppApiPo.fromJsonString(busData);
	}

}
