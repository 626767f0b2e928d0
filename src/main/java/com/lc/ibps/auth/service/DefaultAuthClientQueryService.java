/*
 * Read-only lookups of registered auth clients, each passing straight to AuthClientRepository and
 * turning the result into a string. A missing client or an empty list gives null rather than an
 * empty string. Single records use the entity's toString and lists use the list's toString, so
 * callers get whatever text those produce, not a JSON encoding chosen here.
 */
package com.lc.ibps.auth.service;

import com.lc.ibps.api.auth.server.IAuthClientQueryService;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.auth.repository.AuthClientRepository;
import com.lc.ibps.base.core.util.BeanUtils;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Deprecated
@Service
public class DefaultAuthClientQueryService implements IAuthClientQueryService {
	
	@Resource
	@Lazy
	private AuthClientRepository authClientRepository;
	
	@Override
	public String get(String id) {
		AuthClientPo po = authClientRepository.get(id);
		return BeanUtils.isEmpty(po) ? null : po.toString();
	}

	@Override
	public String getByClientId(String clientId) {
		AuthClientPo po = authClientRepository.getByClientId(clientId);
		return BeanUtils.isEmpty(po) ? null : po.toString();
	}

	@Override
	public String getByClientIdSecret(String clientId, String clientSecret) {
		AuthClientPo po = authClientRepository.getByClientIdSecret(clientId, clientSecret);
		return BeanUtils.isEmpty(po) ? null : po.toString();
	}

	@Override
	public String query(QueryFilter filter) {
		List<AuthClientPo> pos = authClientRepository.query(filter);
		// Both a null list and an empty list end up as null here, so callers cannot tell "no
		// matches" from "no result".
		return BeanUtils.isEmpty(pos) ? null : pos.toString();
	}

}
