/*
 * Spring repository for extended attribute values. Plain lookups pass through to
 * PartyAttrValueQueryDao, and a few helpers build on them. findByAttrKeyAndValue keeps the first
 * match, findAttrValuesByIdsAttKey runs findByPartyIdAttrKey once per party, and
 * getAttrValueByEmployeeId folds one employee's rows into a key-to-value map.
 * PartyEmployeeRepositoryImpl uses that map to fill PartyEmployeePo.attrs.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyAttrValue;
import com.lc.ibps.org.party.persistence.dao.PartyAttrValueQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrValuePo;
import com.lc.ibps.org.party.persistence.vo.PartyAttrValueVo;
import com.lc.ibps.org.party.repository.PartyAttrValueRepository;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * 扩展属性值 仓库实现。
 */
@Repository
public class PartyAttrValueRepositoryImpl extends AbstractRepository<String, PartyAttrValuePo, PartyAttrValue> implements PartyAttrValueRepository {

	/**
	 * Lazily injected, so the DAO bean is resolved on first use.
	 */
	@Resource
	@Lazy
	private PartyAttrValueQueryDao partyAttrValueQueryDao;

	@Override
	public Class<PartyAttrValuePo> getPoClass() {
		return PartyAttrValuePo.class;
	}

	@Override
	protected IQueryDao<String, PartyAttrValuePo> getQueryDao() {
		return partyAttrValueQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.attr";
	}

	@Override
	public List<PartyAttrValuePo> findByUserIdAttrId(String userId, String attrId) {
		return partyAttrValueQueryDao.findByUserIdAttrId(userId, attrId);
	}

	@Override
	public List<PartyAttrValuePo> findByAttrId(String attrId) {
		return partyAttrValueQueryDao.findByAttrId(attrId);
	}

	@Override
	public List<PartyAttrValuePo> findByAttrKeyValue(String key, Object value) {
		return partyAttrValueQueryDao.findByAttrKeyValue(key, value);
	}

	/**
	 * Reuses the two-argument search, which has no party type filter. When several rows match,
	 * only the first in the DAO's order is kept; when none match, the result is null. The list
	 * returned by the DAO must not be null.
	 */
	@Override
	public PartyAttrValuePo findByAttrKeyAndValue(String key, String value) {
		List<PartyAttrValuePo> list = findByAttrKeyValue(key, value);
		return list.isEmpty() ? null : list.get(0);
	}

	@Override
	public List<PartyAttrValuePo> findByAttrKeyValue(String key, Object value, String partyType) {
		return partyAttrValueQueryDao.findByAttrKeyValue(key, value, partyType);
	}

	/**
	 * 同一 key 有多个值（多选）时以逗号连接。
	 */
	@Override
	public Map<String, String> getAttrValueByEmployeeId(String employeeId) {
		// LinkedHashMap keeps the keys in the order their first row arrives.
		Map<String, String> map = new LinkedHashMap<>();
		// Passes null as attrKey, so all of the employee's rows come back in one query.
		for (PartyAttrValuePo po : findByPartyIdAttrKey(employeeId, null)) {
			// A repeated key joins the old and new text with a comma, e.g. rows skill=java then
			// skill=sql give skill="java,sql". Map.merge throws NullPointerException when a row's
			// value is null.
			map.merge(po.getKey(), po.getValue(), (a, b) -> StringUtil.build(a, ",", b));
		}
		return map;
	}

	@Override
	public Map<String, String> getAttrValueByVo(List<PartyAttrValueVo> vos) {
		// With put, a later entry with the same key replaces the earlier value while the key keeps
		// its first position; an empty list gives an empty map.
		Map<String, String> map = new LinkedHashMap<>();
		for (PartyAttrValueVo vo : vos) {
			map.put(vo.getKey(), vo.getValue());
		}
		return map;
	}

	@Override
	public List<PartyAttrValuePo> findAttrValuesByIdsAttKey(List<String> ids, String key) {
		// One query per id, with results appended in id order; an empty id list returns an empty
		// list without any query.
		List<PartyAttrValuePo> list = new ArrayList<>();
		for (String id : ids) {
			list.addAll(findByPartyIdAttrKey(id, key));
		}
		return list;
	}

	/**
	 * attrKey 为 null 时为参与者的全部属性值。
	 */
	@Override
	public List<PartyAttrValuePo> findByPartyIdAttrKey(String partyId, String attrKey) {
		// Runs the DAO's keyed statement findByPartyIdAttrKey, passing partyId and attrKey as its
		// named parameters.
		return partyAttrValueQueryDao.findByKey("findByPartyIdAttrKey", b().a("partyId", partyId).a("attrKey", attrKey).p());
	}
}
