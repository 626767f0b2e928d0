/*
 * Accepts party-entity data as JSON strings, converts it into persistence objects and passes them
 * to the PartyEntity domain bean for saving, deleting and attaching attribute values.
 */
package com.lc.ibps.org.service;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.org.service.IPartyEntityMgrService;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.org.party.domain.PartyEntity;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.vo.PartyAttrValueVo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：组织服务接口实现类
 * </pre>
 */
@Service
public class DefaultPartyEntityMgrService implements IPartyEntityMgrService {
	@Resource
	@Lazy
	private PartyEntityRepository partyEntityRepository;
	@Resource
	@Lazy
	private PartyEntity partyEntity;

	@Override
	public void save(String data) {
		// Anything that is not a JSON object, such as an array or plain text, is rejected with the
		// incomplete-data error before deserialization is tried.
		if (JacksonUtil.isNotJsonObject(data)) {
			throw new BaseException(StateEnum.ERROR_ENTITY_DATA_INCOMPLETE.getCode(), StateEnum.ERROR_ENTITY_DATA_INCOMPLETE.getText());
		}
		PartyEntityPo po = JacksonUtil.getDTO(data, PartyEntityPo.class);
		partyEntity.save(po);
	}

	@Override
	public void deleteByIds(String[] ids) {
		partyEntity.deleteByIds(ids);
	}

	@Override
	public void addAttr(String id, String data) {
		// Here data is read as a JSON array: an array of two objects yields two PartyAttrValueVo
		// items, and all of them are attached to the entity with the given id.
		List<PartyAttrValueVo> attrValueVoList = JacksonUtil.getDTOList(data, PartyAttrValueVo.class);
		partyEntity.addAttr(id, attrValueVoList);
	}

}
