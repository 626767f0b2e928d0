/*
 * Repository for attribute option rows: options are listed per attribute id or fetched by
 * attribute id and value, and the single lookup passes its query result through transferPo. Its
 * cache name ibps.attr is the same one the attribute repository uses.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyAttrOpt;
import com.lc.ibps.org.party.persistence.dao.PartyAttrOptQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrOptPo;
import com.lc.ibps.org.party.repository.PartyAttrOptRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：自定义属性选项表 实现类
 * </pre>
 */
@Repository
public class PartyAttrOptRepositoryImpl extends AbstractRepository<String,PartyAttrOptPo,PartyAttrOpt> implements PartyAttrOptRepository {
	@Resource
	@Lazy
    private  PartyAttrOptQueryDao partyAttrOptQueryDao;
	
	
	public Class<PartyAttrOptPo> getPoClass(){
		return PartyAttrOptPo.class;
	}

	protected IQueryDao<String, PartyAttrOptPo> getQueryDao() {
		return this.partyAttrOptQueryDao;
	}

	public String getInternalCacheName(){
		return "ibps.attr";
	}

	@Override
	public List<PartyAttrOptPo> findByAttrId(String attrId) {
		// Unlike the map-based lookup below, the raw attrId is passed as the query parameter.
		return findByKey("findByAttrId","findIdsByAttrId",attrId);
	}

	@Override
	public PartyAttrOptPo getByAttrIdValue(String attrID, String value) {
		return transferPo(partyAttrOptQueryDao.getByKey("getIdByAttrIdValue", b().a("attrId", attrID).a("value", value).p()));
	}
	
}
