/*
 * Declares type lookups by category key, by category and type key, by path pattern and by parent,
 * plus the highest sequence number under a parent and conversion of a view object into a
 * persistent type.
 */
package com.lc.ibps.common.cat.repository;

import java.util.List;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.cat.domain.Type;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.persistence.model.TypeVo;

public interface TypeRepository extends IRepository<String, TypePo, Type> {

	List<TypePo> findByCategoryKey(String categoryKey);

	TypePo getByCategoryKeyAndTypeKey(String categoryKey, String typeKey);

	/**
	 * 路径与 LIKE 模式 path 相配的类型。
	 */
	List<TypePo> getByPath(String path);

	List<TypePo> findByCategoryKeyPid(String categoryKey, String parentId);

	/**
	 * 上级之下的最大序号，没有下级时为 0。
	 */
	int getMaxSn(String parentId);

	TypePo initFromTypeVo(TypeVo typeVo);
}
