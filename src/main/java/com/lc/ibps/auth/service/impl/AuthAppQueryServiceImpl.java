/*
 * Read-only lookups of app records from the repository. Each method returns a String, or null when
 * nothing is found.
 */
package com.lc.ibps.auth.service.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.auth.persistence.entity.AuthAppPo;
import com.lc.ibps.auth.repository.AuthAppRepository;
import com.lc.ibps.auth.service.AuthAppQueryService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Deprecated
@Service("authAppQueryService")
public class AuthAppQueryServiceImpl implements AuthAppQueryService {
	
	@Resource
	@Lazy
	private AuthAppRepository authAppRepository;

	@Override
	public String get(String id) {
		AuthAppPo po = authAppRepository.get(id);
		// BeanUtils.isEmpty catches a missing record, so callers get null instead of a JSON
		// object.
		return BeanUtils.isEmpty(po) ? null : po.toJsonString();
	}

	@Override
	public String query(QueryFilter filter) {
		List<AuthAppPo> pos = authAppRepository.query(filter);
		// An empty or null result list yields null; otherwise the list's own toString text is
		// returned.
		return BeanUtils.isEmpty(pos) ? null : pos.toString();
	}

	@Override
	public String findAll() {
		List<AuthAppPo> pos = authAppRepository.findAll();
		// An empty or null list yields null; otherwise the whole list is serialized in one call
		// through JacksonUtil.
		return BeanUtils.isEmpty(pos) ? null : JacksonUtil.toJsonString(pos);
	}
}
