/*
 * Dictionary repository that reads items through the query DAO and shapes them with
 * DictionaryBuilder. findChilds walks parent links depth-first, and findByTypeId maps rows to view
 * objects. getByTypeId builds a tree, and goes through the shared cache only when the caller asks
 * for it and the builder reports the cache enabled.
 */
package com.lc.ibps.common.cat.repository.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.cat.domain.Dictionary;
import com.lc.ibps.common.cat.helper.DictionaryBuilder;
import com.lc.ibps.common.cat.persistence.dao.DictionaryQueryDao;
import com.lc.ibps.common.cat.persistence.entity.DictionaryPo;
import com.lc.ibps.common.cat.persistence.model.DictionaryVo;
import com.lc.ibps.common.cat.repository.DictionaryRepository;

@Repository
public class DictionaryRepositoryImpl extends AbstractRepository<String, DictionaryPo, Dictionary> implements DictionaryRepository {

	@Resource
	@Lazy
	private DictionaryQueryDao dictionaryQueryDao;

	@Override
	public Class<DictionaryPo> getPoClass() {
		return DictionaryPo.class;
	}

	@Override
	protected IQueryDao<String, DictionaryPo> getQueryDao() {
		return dictionaryQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.category";
	}

	@Override
	public List<DictionaryPo> findChilds(String id) {
		List<DictionaryPo> result = new ArrayList<>();
		// Depth-first with one query per node: each child comes before its own descendants. If A
		// has children B and D, and B has child C, the result is B, C, D. An id with no children
		// gives an empty list.
		for (DictionaryPo child : dictionaryQueryDao.findByKey("findByParentId", id)) {
			result.add(child);
			result.addAll(findChilds(child.getId()));
		}
		return result;
	}

	@Override
	public DictionaryPo getByTypeIdKey(String typeId, String key) {
		return transferPo(dictionaryQueryDao.getByKey("getIdByTypeIdKey", b().a("typeId", typeId).a("key", key).p()));
	}

	@Override
	public List<DictionaryVo> findByTypeId(String typeId) {
		return dictionaryQueryDao.findByKey("findByTypeId", typeId).stream().map(DictionaryBuilder::buildVo).collect(Collectors.toList());
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<DictionaryVo> getByTypeId(String typeId, boolean useCache) {
		// If either flag is off, every call reads from the database and rebuilds the tree.
		if (!useCache || !DictionaryBuilder.isDictionaryCacheEnabled()) {
			return DictionaryBuilder.buildTree(dictionaryQueryDao.findByKey("findByTypeId", typeId), typeId);
		}
		// On a cache miss, the loader calls this method with useCache false, which takes the
		// uncached branch above and cannot re-enter the cache. The key comes from
		// createPkString(typeId). The cache returns an untyped value, hence the unchecked cast.
		return (List<DictionaryVo>) getCache().get(getInternalCacheName(), DictionaryBuilder.createPkString(typeId), k -> getByTypeId(typeId, false)).getValue();
	}

	@Override
	public List<DictionaryPo> findAllDict() {
		return dictionaryQueryDao.findByKey("findAllDict");
	}
}
