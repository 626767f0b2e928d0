/*
 * Declares dictionary-item queries: all descendants, lookup by type and key, a flat listing per
 * type, a tree listing per type that can be cached, and all items with their type key.
 */
package com.lc.ibps.common.cat.repository;

import java.util.List;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.cat.domain.Dictionary;
import com.lc.ibps.common.cat.persistence.entity.DictionaryPo;
import com.lc.ibps.common.cat.persistence.model.DictionaryVo;

public interface DictionaryRepository extends IRepository<String, DictionaryPo, Dictionary> {

	/**
	 * 全部下级（逐层）。
	 */
	List<DictionaryPo> findChilds(String id);

	DictionaryPo getByTypeIdKey(String typeId, String key);

	/**
	 * Returns a flat list of view objects for the type, unlike getByTypeId, which returns a built
	 * tree.
	 */
	List<DictionaryVo> findByTypeId(String typeId);

	/**
	 * 类型下的字典树（按层排好，带层级）；useCache 时经缓存区以 "dictionary.类型id" 存取，取得的对象不可改动。
	 */
	List<DictionaryVo> getByTypeId(String typeId, boolean useCache);

	/**
	 * 全部字典项，带所属类型的 key。
	 */
	List<DictionaryPo> findAllDict();
}
