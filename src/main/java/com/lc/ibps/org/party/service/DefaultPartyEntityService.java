/*
 * Returns every participant entity that the repository gives back, serialized as one JSON string,
 * so callers of the service interface get text rather than entity objects.
 */
package com.lc.ibps.org.party.service;

import com.lc.ibps.api.org.service.IPartyEntityService;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.org.party.repository.PartyEntityRepository;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 参与者实体服务实现。
 */
@Service
public class DefaultPartyEntityService implements IPartyEntityService {
	@Resource
	@Lazy
	private PartyEntityRepository partyEntityRepository;

	@Override
	public String findAll() {
		// The result is whatever JacksonUtil makes of the repository's full list, typically a JSON
		// array; no filtering or paging is applied here.
		return JacksonUtil.toJsonString(partyEntityRepository.findAll());
	}
}
