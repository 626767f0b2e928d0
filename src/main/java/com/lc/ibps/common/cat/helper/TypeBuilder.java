/*
 * Builds category-tree type objects: a synthetic root from a category, form defaults for a child
 * placed under a category or under another type, and a type to persist from a filled form. Paths
 * are dot-terminated id chains, so a child's path is its parent's path plus its own id and a dot.
 */
package com.lc.ibps.common.cat.helper;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.persistence.model.TypeVo;

import java.util.Date;

/**
 * 类型构建器
 */
public class TypeBuilder {

	/**
	 * 生成根节点
	 *
	 * @param category
	 * @return
	 */
	public static TypePo buildRoot(CategoryPo category) {
		// The root reuses the category's id and key as its own id and type key, with parent "-1",
		// depth and sn 0, and leaf flag "Y".
		TypePo type = new TypePo();
		type.setId(category.getId());
		type.setParentId("-1");
		type.setSn(0);
		type.setCategoryKey(category.getCategoryKey());
		type.setDepth(0);
		type.setName(category.getName());
		type.setTypeKey(category.getCategoryKey());
		type.setIsLeaf("Y");
		return type;
	}

	/**
	 * 类型Vo构造(默认设置)
	 *
	 * @param category
	 * @param typeVo
	 * @return
	 */
	public static TypeVo buildTypeVo(CategoryPo category, TypeVo typeVo) {
		if (BeanUtils.isEmpty(typeVo)) {
			typeVo = new TypeVo();
		}
		typeVo.setStruType(category.getType());
		// A child directly under a category starts its path as the category id plus a dot, so id
		// c1 gives path "c1.".
		typeVo.setPath(StringUtil.build(category.getId(), "."));
		typeVo.setParentId(category.getId());
		typeVo.setCategoryKey(category.getCategoryKey());
		typeVo.setParentName(category.getName());
		return typeVo;
	}

	/**
	 * 类型Vo构造
	 *
	 * @param type
	 * @param typeVo
	 * @return
	 */
	public static TypeVo buildTypeVo(TypePo type, TypeVo typeVo) {
		if (BeanUtils.isEmpty(typeVo)) {
			typeVo = new TypeVo();
		}
		typeVo.setStruType(type.getStruType());
		// Here the parent is a type: its path, category key and struType carry over unchanged, and
		// so does its sn.
		typeVo.setPath(type.getPath());
		typeVo.setParentId(type.getId());
		typeVo.setCategoryKey(type.getCategoryKey());
		typeVo.setParentName(type.getName());
		typeVo.setSn(type.getSn());
		return typeVo;
	}

	/**
	 * 类型对象构造（自定义设置，不同调用）
	 *
	 * @param typeVo
	 * @param userId
	 * @return
	 */
	public static TypePo buildType(TypeVo typeVo, String userId) {
		TypePo type = new TypePo();
		BeanUtils.copyNotNullProperties(type, typeVo);
		type.setCreateBy(userId);
		type.setCreateTime(new Date());
		// Depth and sn are set from the form even when null, which the non-null copy above would
		// have skipped.
		type.setDepth(typeVo.getDepth());
		type.setIsLeaf("Y");
		// Appends the new id to the copied parent path, so a path of "c1." and id t5 give
		// "c1.t5.".
		type.setPath(StringUtil.build(type.getPath(), typeVo.getId(), "."));
		type.setSn(typeVo.getSn());
		return type;
	}

}
