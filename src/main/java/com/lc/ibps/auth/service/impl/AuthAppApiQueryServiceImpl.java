/*
 * Read-only lookups of API definitions through AuthAppApiRepository: one record by id as JSON, a
 * filtered query as the list's toString, and every record as a JSON array via JacksonUtil. Each
 * returns null, not an empty result, when nothing is found.
 */
package com.lc.ibps.auth.service.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.auth.persistence.entity.AuthAppApiPo;
import com.lc.ibps.auth.repository.AuthAppApiRepository;
import com.lc.ibps.auth.service.AuthAppApiQueryService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Deprecated
@Service("authAppApiQueryService")
public class AuthAppApiQueryServiceImpl implements AuthAppApiQueryService {
	
	@Resource
	@Lazy
	private AuthAppApiRepository authAppApiRepository;

	@Override
	public String get(String id) {
		AuthAppApiPo po = authAppApiRepository.get(id);
		return BeanUtils.isEmpty(po) ? null : po.toJsonString();
	}

	@Override
	public String query(QueryFilter filter) {
		List<AuthAppApiPo> pos = authAppApiRepository.query(filter);
		// Unlike findAll, this uses the list's toString rather than JacksonUtil, so its format
		// follows each entity's toString.
		return BeanUtils.isEmpty(pos) ? null : pos.toString();
	}

	@Override
	public String findAll() {
		List<AuthAppApiPo> pos = authAppApiRepository.findAll();
		return BeanUtils.isEmpty(pos) ? null : JacksonUtil.toJsonString(pos);
	}
}
