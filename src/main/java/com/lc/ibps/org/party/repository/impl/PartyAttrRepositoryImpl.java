/*
 * Repository for custom attribute definitions. getInternal attaches each definition's options, and
 * the party-type lookups attach the given user's values using the value repository. The read view
 * also swaps the stored values of option-typed attributes for the matching option's group name.
 * canDelete and verify are checks that throw OrgException: one blocks removal of attributes that
 * still hold values, the other rejects a key already used by another attribute.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.api.org.constant.PartyAttrDataType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.I18nUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyAttr;
import com.lc.ibps.org.party.persistence.dao.PartyAttrQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrOptPo;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;
import com.lc.ibps.org.party.repository.PartyAttrOptRepository;
import com.lc.ibps.org.party.repository.PartyAttrRepository;
import com.lc.ibps.org.party.repository.PartyAttrValueRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：自定义属性表 实现类
 * </pre>
 */
@Repository
public class PartyAttrRepositoryImpl extends AbstractRepository<String, PartyAttrPo, PartyAttr> implements PartyAttrRepository {
	@Resource
	@Lazy
    private  PartyAttrQueryDao partyAttrQueryDao;
	@Resource
	@Lazy
	private PartyAttrOptRepository partyAttrOptRepository;
	@Resource
	@Lazy
	private PartyAttrValueRepository partyAttrValueRepository;
	
	public Class<PartyAttrPo> getPoClass(){
		return PartyAttrPo.class;
	}

	protected IQueryDao<String, PartyAttrPo> getQueryDao() {
		return partyAttrQueryDao;
	}

	public String getInternalCacheName(){
		return "ibps.attr";
	}

	/**
	 * Each non-empty attribute gets its option list loaded by its own id.
	 */
	@Override
	public void getInternal(PartyAttrPo p){
		if(BeanUtils.isEmpty(p)) return ;
		List<PartyAttrOptPo> options = partyAttrOptRepository.findByAttrId(p.getId());
		p.setOptions(options);
	}
	
	@Override
	public List<PartyAttrPo> findByPartyTypeUserId4Edit(String partyType, String userId) {
		// Every attribute of the party type is returned, not only those the user has values for,
		// and each one costs a separate value query.
		List<PartyAttrPo> result = findByKey("findByPartyType", "findIdsByPartyType",b().a("partyType", partyType).p());
		List<PartyAttrValuePo> values = null;
		for(PartyAttrPo po : result){
			values = partyAttrValueRepository.findByUserIdAttrId(userId,po.getId());
			po.setValues(values);
		}
		return result;
	}
	
	@Override
	public List<PartyAttrPo> findByPartyTypeUserId4Get(String partyType, String userId) {
		List<PartyAttrPo> result = findByKey("findByPartyTypeUserId4Get", "findIdsByPartyTypeUserId4Get",b().a("partyType", partyType).a("userId", userId).p());
		List<PartyAttrValuePo> values = null;
		for(PartyAttrPo po : result){
			values = partyAttrValueRepository.findByUserIdAttrId(userId, po.getId());
			po.setValues(values);
			// Option-type attributes are matched case-insensitively. Each stored value is
			// overwritten in place with its option's group name, and values with no matching
			// option stay as stored. Example: a stored value 2 whose option row has group name
			// Senior is returned as Senior.
			if(PartyAttrDataType.OPTION.getValue().equalsIgnoreCase(po.getDataType())){
				if(BeanUtils.isEmpty(values)) continue;
				for(PartyAttrValuePo value : values){
					PartyAttrOptPo opt = partyAttrOptRepository.getByAttrIdValue(value.getAttrID(), value.getValue());
					if(BeanUtils.isNotEmpty(opt)){
						value.setValue(opt.getGroupName());
					}
				}
			}
		}
		return result;
	}

	@Override
	public PartyAttrPo getByAttrKey(String key) {
		return transferPo(partyAttrQueryDao.getByKey("getIdByAttrKey",key));
	}

	@Override
	public void canDelete(String[] aryIds) {
		// Ids with no attribute are skipped. The first attribute that still has values stops the
		// loop with an OrgException naming it, so later ids are not checked.
		for(String id : aryIds){
			PartyAttrPo po = get(id);
			if(BeanUtils.isEmpty(po)) continue;
			List<PartyAttrValuePo> values = partyAttrValueRepository.findByAttrId(id);
			if(BeanUtils.isNotEmpty(values)){
				throw new OrgException(I18nUtil.getMessage("com.lc.ibps.org.party.repository.impl.PartyAttrRepositoryImpl.canDelete.ex",po.getName()));
			}
		}
	}

	@Override
	public void verify(String id, String key) {
		// The key lookup decides both cases. With an empty id (a new attribute), any existing key
		// is a conflict. With an id, only a key owned by a different id conflicts, so saving an
		// attribute under its own key passes.
		PartyAttrPo verify = getByAttrKey(key);
		if(StringUtil.isEmpty(id)){
			// 新增
			if(verify != null){
				throw new OrgException(I18nUtil.getMessage("com.lc.ibps.org.party.repository.impl.PartyAttrRepositoryImpl.verify.ex"));
			}
		}else{
			// 编辑
			if(verify != null && !verify.getId().equals(id)){
				throw new OrgException(I18nUtil.getMessage("com.lc.ibps.org.party.repository.impl.PartyAttrRepositoryImpl.verify.ex"));
			}
		}
	}

	@Override
	public List<PartyAttrPo> findByTypeAndPartyType(String type, String partyType) {
		return findByKey("findByTypeAndPartyType","findIdsByTypeAndPartyType",b().a("partyType",partyType).a("type",type).p());
	}
}
