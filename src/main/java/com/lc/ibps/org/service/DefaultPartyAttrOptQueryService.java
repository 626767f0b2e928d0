/*
 * Reads extended-attribute option records through the repository and returns them as strings, with
 * null standing for nothing found. Filtered queries are rendered with the list's own toString,
 * while the single get and the by-attribute lookup use JSON serialization.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.service.IPartyAttrOptQueryService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.org.party.persistence.entity.PartyAttrOptPo;
import com.lc.ibps.org.party.repository.PartyAttrOptRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：扩展属性可选值 查询服务接口实现类
 * </pre>
 */
@Service
public class DefaultPartyAttrOptQueryService implements IPartyAttrOptQueryService {

	@Resource
	@Lazy
	private PartyAttrOptRepository partyAttrOptRepository;

	@Override
	public String query(QueryFilter queryFilter) {
		List<PartyAttrOptPo> pos = partyAttrOptRepository.query(queryFilter);
		// An empty or null result list gives null rather than an empty string, so callers must
		// check for null.
		return BeanUtils.isEmpty(pos) ? null : pos.toString();
	}

	@Override
	public String get(String id) {
		PartyAttrOptPo po = partyAttrOptRepository.get(id);
		return BeanUtils.isEmpty(po) ? null : po.toJsonString();
	}

	@Override
	public String findByAttrId(String attrId) {
		List<PartyAttrOptPo> pos = partyAttrOptRepository.findByAttrId(attrId);
		// Serialized with JacksonUtil, unlike query above, so the two list methods may produce
		// differently shaped text for the same records.
		return BeanUtils.isEmpty(pos) ? null : JacksonUtil.toJsonString(pos);
	}

}
