/*
 * Turns flat lists of party entities into flat lists of tree nodes whose parent ids point either
 * at another node in the same list or at the virtual root id "0". build(PartyEntityPo) copies
 * entity fields into a PartyEntityTreePo, and the list methods share it. The filter methods use
 * each entity's dot-separated path to rewrite parentId, so a node whose direct parent is absent
 * hangs under its nearest listed ancestor or under "0". Several methods change parentId on the
 * entities passed in, and buildSub also removes an element from the caller's list.
 */
package com.lc.ibps.org.party.builder;

import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityTreePo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PartyEntityTreeBuilder {
	
	/**
	 * 创建根对象
	 * @param _name
	 * @return
	 */
	public static PartyEntityTreePo buildRoot(String _name) {
		PartyEntityTreePo rootGroup = new PartyEntityTreePo();
		rootGroup.setName(_name);
		rootGroup.setIcon("ibps-icon-home");
		// Id "0" is the parent id the other methods give to re-rooted nodes, so those nodes attach
		// to this root.
		rootGroup.setId("0");
		return rootGroup;
	}
	
	/**
	 * 创建根对象
	 * @param _name
	 * @return
	 */
	public static PartyEntityTreePo buildRoot(String id,String _name) {
		PartyEntityTreePo rootGroup = new PartyEntityTreePo();
		rootGroup.setName(_name);
		rootGroup.setIcon("ibps-icon-home");
		// Nodes attach to this root only if their parentId is set to the same id.
		rootGroup.setId(id);
		return rootGroup;
	}
	
	
	/**
	 * 构建树结构（单个）
	 * @param entity
	 * @return
	 */
	public static PartyEntityTreePo build(PartyEntityPo entity) {
		if (BeanUtils.isEmpty(entity)) {
			return null;
		}
		PartyEntityTreePo entityTree = new PartyEntityTreePo();
		entityTree.setId(entity.getId());
		entityTree.setName(entity.getName());
		entityTree.setAlias(entity.getAlias());
		entityTree.setType(entity.getPartyType());
		entityTree.setParentId(entity.getParentId());
		entityTree.setDepth(entity.getDepth());
		entityTree.setPath(entity.getPath());
		entityTree.setCreateBy(entity.getCreateBy());
		entityTree.setCreateTime(entity.getCreateTime());
		entityTree.setUpdateBy(entity.getUpdateBy());
		entityTree.setUpdateTime(entity.getUpdateTime());
		// Title is set only for names without an inline style= fragment, so styled names leave the
		// title unset.
		if (!entity.getName().contains("style=")) {
			entityTree.setTitle(entity.getName());
		}
		return entityTree;
	}
	
	/**
	 * 构建树结构 -- 填充层级过滤
	 * @param entityList
	 * @return
	 */
	public static List<PartyEntityTreePo> buildFilter(List<PartyEntityPo> entityList) {
		List<PartyEntityTreePo> rsList = new ArrayList<PartyEntityTreePo>();
		// Holds every input id plus "0"; a parentId found here already links to a node in the
		// result or to the root.
		List<String> adjustment = new ArrayList<String>();
		//根节点
		adjustment.add("0");
		for (PartyEntityPo adjustmentEntity : entityList) {
			adjustment.add(adjustmentEntity.getId());
		}
		for (PartyEntityPo entity : entityList) {
			String parentId = entity.getParentId();
			if (adjustment.contains(parentId)) {
				rsList.add(PartyEntityTreeBuilder.build(entity));
			} else {
				String path = entity.getPath();
				String[] paths = path.split("\\.");
				boolean found = false;
				// Walks the path from the nearest ancestor upward, skipping the last segment,
				// which is the entity itself; e.g. path 1.2.3 whose parent 2 is absent but 1 is
				// present is re-parented under 1.
				for (int i = paths.length - 2; i >= 0; i--) {
					if (adjustment.contains(paths[i])) {
						entity.setParentId(paths[i]);
						rsList.add(PartyEntityTreeBuilder.build(entity));
						found = true;
						break;
					}
				}
				if (!found) {
					//说明父节点不在过滤后的范围
					entity.setParentId("0");
					rsList.add(PartyEntityTreeBuilder.build(entity));
				}
			}
		}
		return rsList;
	}
	
    /**
     * 构建树结构 -- 层级过滤
     *
     * @param list
     * @return
     */
    public static List<PartyEntityTreePo> buildTree(List<PartyEntityTreePo> list) {
        List<PartyEntityTreePo> rsList = new ArrayList<PartyEntityTreePo>();
        List<String> adjustment = new ArrayList<String>();
        //根节点
        adjustment.add("0");
        for (PartyEntityTreePo adjustmentEntity : list) {
            adjustment.add(adjustmentEntity.getId());
        }
        // Unlike buildFilter, the result holds only nodes whose parent is "0" or that have no
        // listed ancestor at all; nodes with a listed parent or ancestor are left out, and their
        // parentId is unchanged.
        for (PartyEntityTreePo entity : list) {
            String parentId = entity.getParentId();
            if ("0".equals(parentId)) {
                rsList.add(entity);
                continue;
            }
            if (!adjustment.contains(parentId)) {
                String path = entity.getPath();
                String[] paths = path.split("\\.");
                boolean isOrphan = true;
                for (int i = paths.length - 2; i >= 0; i--) {
                    if (adjustment.contains(paths[i])) {
                        isOrphan = false;
                        break;
                    }
                }
                if (isOrphan) {
                    entity.setParentId("0");
                    rsList.add(entity);
                }
            }
        }
        return rsList;
    }

    public static List<PartyEntityTreePo> buildTreeWithRoot(List<PartyEntityTreePo> list) {
        List<PartyEntityTreePo> treeList = buildTree(list);
        // The root label is the POSITION type label plus 树, and its id is "0", matching the parent
        // id of the returned top nodes.
        treeList.add(buildRoot(StringUtil.build(PartyType.POSITION.getLabel(), "树")));
        return treeList;
    }

	
	/**
	 * 构建树结构 -- 树形结构
	 * @param entityList
	 * @return
	 */
	public static List<PartyEntityTreePo> build(List<PartyEntityPo> entityList) {
		// Entries that BeanUtils treats as empty become null elements, since the single-entity
		// build returns null for them.
		List<PartyEntityTreePo> rsList = new ArrayList<PartyEntityTreePo>();
		for (PartyEntityPo entity : entityList) {
			rsList.add(PartyEntityTreeBuilder.build(entity));
		}
		return rsList;
	}
	
	/**
	 * 构建树结构 -- 树形结构，清除与自己不相关的子节点信息
	 * 
	 * @param entityList
	 * @param _pid
	 * @return
	 */
	public static List<PartyEntityTreePo> buildSub(List<PartyEntityPo> entityList, String _pid) {
		List<PartyEntityPo> tmpEntityList = new ArrayList<PartyEntityPo>();
		Iterator<PartyEntityPo> it = entityList.iterator();
		while (it.hasNext()) {
			PartyEntityPo entity = it.next();
			// When _pid is "0" the first entity in the list is taken as the top node; otherwise it
			// is the entity whose id equals _pid. That entity is re-parented to "0" and removed
			// from the caller's list before its descendants are collected.
			if (entity.getId().equals(_pid) || "0".equals(_pid)) {
				entity.setParentId("0");
				tmpEntityList.add(entity);
				it.remove();
				
				// 1. 取出所有子节点
				List<PartyEntityPo> tmpList = PartyEntityTreeBuilder.findByPid(entityList, "0".equals(_pid) ? "0" : entity.getId());
				
				// 2. 整合所有数据
				tmpEntityList.addAll(tmpList);
				// Only the first match is used; if nothing matches, the result is empty.
				break;
			}
		}
		List<PartyEntityTreePo> rsList = new ArrayList<PartyEntityTreePo>();
		for (PartyEntityPo entity : tmpEntityList) {
			rsList.add(PartyEntityTreeBuilder.build(entity));
		}
		
		return rsList;
	}
	
	/**
	 * 基于父节点查询所有子节点
	 * @param entityList
	 * @param _pid
	 * @return
	 */
	private static List<PartyEntityPo> findByPid(List<PartyEntityPo> entityList, String _pid) {
		List<PartyEntityPo> tmpEntityList = new ArrayList<PartyEntityPo>();
		for (PartyEntityPo entity : entityList) {
			// Depth-first: each direct child is followed by its own descendants, so a subtree
			// comes out in pre-order.
			if (entity.getParentId().equals(_pid)) {
				tmpEntityList.add(entity);
				tmpEntityList.addAll(PartyEntityTreeBuilder.findByPid(entityList, entity.getId()));
			}
		}
		return tmpEntityList;
	}
	
	/**
	 * 组织树，以指定名称创建根节点
	 * @param entitys
	 * @param name
	 * @return
	 */
	public static List<PartyEntityTreePo> buildTreeNoRoot(List<PartyEntityPo> entitys, String name) {
		// Empty input returns null rather than a list holding only the root.
		if (BeanUtils.isEmpty(entitys)) {return null;}
		
		List<PartyEntityTreePo> entityTree = new ArrayList<PartyEntityTreePo>();
		Map<String, PartyEntityPo> entityMap = new HashMap<String, PartyEntityPo>();
		List<PartyEntityPo> topEntitys = new ArrayList<PartyEntityPo>();
		List<PartyEntityPo> subEntitys = new ArrayList<PartyEntityPo>();
		
		// 1. 装载组织数据
		for (PartyEntityPo po : entitys) {
			entityMap.put(po.getId(), po);
		}

		// 2. 查找顶级组织
		for (PartyEntityPo po : entitys) {
			// An entity counts as top-level when its parent id is not a key in the map, that is,
			// when its parent is not in the input.
			PartyEntityPo topEntity = entityMap.get(po.getParentId());
			if (BeanUtils.isEmpty(topEntity)) {
				topEntitys.add(po);
			} else {
				subEntitys.add(po);
			}
		}
		
		// 2.1 觉察出顶级组织
		Iterator<PartyEntityPo> it = topEntitys.iterator();
		while (it.hasNext()) {
			PartyEntityPo po = it.next();
			String[] idAry = po.getPath().split("\\.");
			// A path of at most two segments goes straight under root "0" without searching
			// further ancestors.
			if (idAry.length <= 2) {
				po.setParentId("0");
				continue;
			}
			
			// 通过path查找是否存在上级组织
			for (int i = idAry.length - 2; i > 0; i--) {
				PartyEntityPo parentPo = entityMap.get(idAry[i - 1]);
				if (BeanUtils.isNotEmpty(parentPo)) {
					it.remove();
					po.setParentId(parentPo.getId());
					subEntitys.add(po);
					break;
				} else {
					po.setParentId("0");
				}
			}
		}
		
		// 3. 构建组织树
		entityTree.add(PartyEntityTreeBuilder.buildRoot(name));
		entityTree.addAll(build(topEntitys));
		entityTree.addAll(build(subEntitys));
		
		return entityTree;
	}
	
	/**
	 * 分配组织树
	 * @param entitys
	 * @param ids
	 * @return
	 */
	public static List<PartyEntityTreePo> buildTree4Assignation(List<PartyEntityPo> entitys, List<String> ids, String name) {
		List<PartyEntityTreePo> groupTreeList = PartyEntityTreeBuilder.build(entitys);

		Iterator<PartyEntityTreePo> iterator = groupTreeList.iterator();
		while(iterator.hasNext()) {
			PartyEntityTreePo po = iterator.next();
			// Nodes whose parent is in ids are dropped, and every remaining node is put under root
			// "0", so the result has a single level below the added root.
			if (ids.contains(po.getParentId())) {
				iterator.remove();
			} else {
				po.setParentId("0");
			}
		}
		groupTreeList.add(buildRoot(name));
		
		return groupTreeList;
	}

}
