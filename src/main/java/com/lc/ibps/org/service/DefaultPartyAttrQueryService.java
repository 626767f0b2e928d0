/*
 * Serves extended-attribute definitions as JSON strings, reading from the attribute repository
 * and, for cascade loads, the option repository. Each method returns null when nothing is found.
 * loadCascade alone combines both repositories, attaching an attribute's options before
 * serializing it.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.service.IPartyAttrQueryService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.org.party.persistence.entity.PartyAttrOptPo;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;
import com.lc.ibps.org.party.repository.PartyAttrOptRepository;
import com.lc.ibps.org.party.repository.PartyAttrRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：扩展属性 查询服务接口实现类
 * </pre>
 */
@Service
public class DefaultPartyAttrQueryService implements IPartyAttrQueryService {

	@Resource
	@Lazy
	private PartyAttrRepository partyAttrRepository;
	/**
	 * Only loadCascade uses this repository.
	 */
	@Resource
	@Lazy
	private PartyAttrOptRepository partyAttrOptRepository;

	@Override
	public String query(QueryFilter queryFilter) {
		List<PartyAttrPo> pos = partyAttrRepository.query(queryFilter);
		return BeanUtils.isEmpty(pos) ? null : pos.toString();
	}

	@Override
	public String get(String id) {
		PartyAttrPo po = partyAttrRepository.get(id);
		return BeanUtils.isEmpty(po) ? null : po.toJsonString();
	}

	/**
	 * <pre>
	 * 描述：根据id加载一个扩展属性，并加载下级配置
	 * </pre>
	 */
	@Override
	public String loadCascade(String id) {
		PartyAttrPo po = partyAttrRepository.get(id);
		// Stopping here on a missing attribute avoids both the option lookup and a setOptions call
		// on null.
		if (BeanUtils.isEmpty(po)) {
			return null;
		}
		// Options are fetched with the same id the attribute was loaded by, so the JSON for
		// attribute a1 carries whatever findByAttrId returns for a1 as its options.
		List<PartyAttrOptPo> options = partyAttrOptRepository.findByAttrId(id);
		po.setOptions(options);
		return po.toJsonString();
	}

	@Override
	public String findByTypeAndPartyType(String type, String partyType) {
		List<PartyAttrPo> pos = partyAttrRepository.findByTypeAndPartyType(type, partyType);
		return BeanUtils.isEmpty(pos) ? null : JacksonUtil.toJsonString(pos);
	}

	/**
	 * The 4Edit and 4Get variants differ only in the repository query they call; both serialize
	 * the list and return null when it is empty.
	 */
	@Override
	public String findByPartyTypeUserId4Edit(String partyType, String userId) {
		List<PartyAttrPo> partyAttrs = partyAttrRepository.findByPartyTypeUserId4Edit(partyType, userId);
		return BeanUtils.isEmpty(partyAttrs) ? null : JacksonUtil.toJsonString(partyAttrs);
	}

	@Override
	public String findByPartyTypeUserId4Get(String partyType, String userId) {
		List<PartyAttrPo> partyAttrs = partyAttrRepository.findByPartyTypeUserId4Get(partyType, userId);
		return BeanUtils.isEmpty(partyAttrs) ? null : JacksonUtil.toJsonString(partyAttrs);
	}

}
