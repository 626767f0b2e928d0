/*
 * Read side of API grants: lookups return JSON, the filtered query returns the list's toString,
 * and isPermitted decides whether a client and app may call a request path. isPermitted loads
 * grants by client and app key, skips any grant not in effect, looks up each grant's API
 * definition by its api key, and compares that URI to the request path segment by segment. The
 * first matching definition makes the answer "true"; if none matches it is "false". Results come
 * back as strings, not booleans.
 */
package com.lc.ibps.auth.service.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.auth.constants.ClientStatus;
import com.lc.ibps.auth.persistence.entity.AuthApiGrantPo;
import com.lc.ibps.auth.persistence.entity.AuthAppApiPo;
import com.lc.ibps.auth.repository.AuthApiGrantRepository;
import com.lc.ibps.auth.repository.AuthAppApiRepository;
import com.lc.ibps.auth.service.AuthApiGrantQueryService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringValidator;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Deprecated
@Service("authApiGrantQueryService")
public class AuthApiGrantQueryServiceImpl implements AuthApiGrantQueryService {
	private static final Logger logger=LoggerFactory.getLogger(AuthApiGrantQueryServiceImpl.class);
	
	@Resource
	@Lazy
	private AuthApiGrantRepository authApiGrantRepository;
	
	@Resource
	@Lazy
	private AuthAppApiRepository authAppApiRepository;
	
	@Override
	public String get(String id) {
		AuthApiGrantPo po = authApiGrantRepository.get(id);
		return BeanUtils.isEmpty(po) ? null : po.toJsonString();
	}

	@Override
	public String query(QueryFilter filter) {
		List<AuthApiGrantPo> pos = authApiGrantRepository.query(filter);
		return BeanUtils.isEmpty(pos) ? null : pos.toString();
	}

	@Override
	public String findAll() {
		List<AuthApiGrantPo> pos = authApiGrantRepository.findAll();
		return BeanUtils.isEmpty(pos) ? null : JacksonUtil.toJsonString(pos);
	}

	@Override
	public String isPermitted(String clientId, String appKey, String apiUri) {
		List<AuthApiGrantPo> pos = authApiGrantRepository.findByGrantKeyAppKey(clientId,appKey);
		// No grants means "false" without ever querying the API definitions.
		if(BeanUtils.isEmpty(pos)) return Boolean.FALSE.toString();

		AuthAppApiPo apiPo =null;
		String[] requestApiUriArray=null,apiUriArray=null;
		// path segments like {id} match any request segment
		String requestApiUriElement=null,apiUriElement=null,pattern="^\\{.*\\}$";
		boolean isPattern=false,isMatch=true;
		for(AuthApiGrantPo po:pos) {
			// Only grants whose status equals the EFFECT value count; any other status is skipped.
			if(!ClientStatus.EFFECT.getValue().equals(po.getStatus())) continue;
			
			if(logger.isDebugEnabled()) logger.debug("------------------------>"+apiUri);
			apiPo=authAppApiRepository.getByApiKey(po.getApiKey());
			if(BeanUtils.isNotEmpty(apiPo)){
				if(logger.isDebugEnabled()) logger.debug("------------------------>"+apiPo.getApiUri());
				
				requestApiUriArray=apiUri.split("/");
				apiUriArray=apiPo.getApiUri().split("/");
				
				// Segment counts must be equal, so "/user/{id}" never matches "/user/1/detail".
				// split drops trailing empty strings, so a trailing slash does not change the
				// count.
				if(requestApiUriArray.length!=apiUriArray.length) continue;

				// Both flags are reset for each grant so a failed comparison on an earlier grant
				// does not carry over.
				isPattern=false;isMatch=true;
				for(int i=0,len=requestApiUriArray.length;i<len;i++) {
					requestApiUriElement=requestApiUriArray[i];
					apiUriElement=apiUriArray[i];
					
					isPattern=StringValidator.valid(pattern, apiUriElement);
					if(isPattern){
						isPattern=false;
						continue;
					}
					
					if(!apiUriElement.equals(requestApiUriElement)) {
						isMatch=false;
						break;
					}
				}
				
				// Example: definition "/api/user/{id}" against request "/api/user/42" splits into
				// ["", "api", "user", "{id}"] and ["", "api", "user", "42"]. The "{id}" segment is
				// skipped and the rest are equal, so "true" is returned.
				if(isMatch)	return Boolean.TRUE.toString();
			}
		}
		
		return Boolean.FALSE.toString();
	}
}
