/*
 * Static helpers over lists of party entity and role tree nodes. They filter by a name substring
 * or by an exact parent ID, mark which nodes have children, narrow a tree to chosen IDs, remove
 * duplicates by ID, collect IDs and blank user passwords. Several helpers change the passed
 * objects in place instead of copying them.
 */
package com.lc.ibps.org.party.utils;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityTreePo;
import com.lc.ibps.org.party.persistence.entity.PartyRoleTreePo;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PartyUtil {
	
	
	/**
	 * 根据名称过滤组织树
	 * @param name
	 * @param entityList
	 * @return
	 */
	public static List<PartyEntityTreePo> filterByName(String name, List<PartyEntityTreePo> entityList) {
		// A blank name gives an empty list, not the whole list. Matching is a case-sensitive
		// substring test, and nodes with a blank name are skipped.
		List<PartyEntityTreePo> result = new ArrayList<>();
		if (StringUtil.isBlank(name)) {
			return result;
		}
		for (PartyEntityTreePo partyEntityTreePo : entityList) {
			if (StringUtil.isNotBlank(partyEntityTreePo.getName())) {
				if (partyEntityTreePo.getName().contains(name)) {
					result.add(partyEntityTreePo);
				}
			}
		}
		return result;
	}
	
	/**
	 * 根据父ID过滤组织树
	 * @param parentId
	 * @param entityList
	 * @return
	 */
	public static List<PartyEntityTreePo> filterByPId(String parentId, List<PartyEntityTreePo> entityList) {
		// A blank parentId gives an empty list; only nodes whose parentId equals it exactly are
		// kept.
		List<PartyEntityTreePo> result = new ArrayList<>();
		if (StringUtil.isBlank(parentId)) {
			return result;
		}
		for (PartyEntityTreePo partyEntityTreePo : entityList) {
			if (StringUtil.isNotBlank(partyEntityTreePo.getParentId())) {
				if (partyEntityTreePo.getParentId().equals(parentId)) {
					result.add(partyEntityTreePo);
				}
			}
		}
		return result;
	}
	
	/**
	 * 根据名称过滤角色树
	 * @param name
	 * @param entityList
	 * @return
	 */
	public static List<PartyRoleTreePo> filterByName4Role(String name, List<PartyRoleTreePo> entityList) {
		// Same rules as filterByName, applied to role tree nodes.
		List<PartyRoleTreePo> result = new ArrayList<>();
		if (StringUtil.isBlank(name)) {
			return result;
		}
		for (PartyRoleTreePo partyEntityTreePo : entityList) {
			if (StringUtil.isNotBlank(partyEntityTreePo.getName())) {
				if (partyEntityTreePo.getName().contains(name)) {
					result.add(partyEntityTreePo);
				}
			}
		}
		return result;
	}
	
	/**
	 * 根据父ID过滤角色树
	 * @param parentId
	 * @param entityList
	 * @return
	 */
	public static List<PartyRoleTreePo> filterByPId4Role(String parentId, List<PartyRoleTreePo> entityList) {
		// Same rules as filterByPId, applied to role tree nodes.
		List<PartyRoleTreePo> result = new ArrayList<>();
		if (StringUtil.isBlank(parentId)) {
			return result;
		}
		for (PartyRoleTreePo partyEntityTreePo : entityList) {
			if (StringUtil.isNotBlank(partyEntityTreePo.getParentId())) {
				if (partyEntityTreePo.getParentId().equals(parentId)) {
					result.add(partyEntityTreePo);
				}
			}
		}
		return result;
	}

	/**
	 * 通过PartyEntityTreePo的父ID设置子层级
	 * @param entity
	 */
	public static void setHasChild(List<PartyEntityTreePo> entity) {
		// For each node, scans the whole list for a node whose parentId equals its ID, so the cost
		// grows with the square of the list size, and every node needs a non-null ID. The flag is
		// reset for each node, so a node without children is set to false explicitly.
		Boolean isChange =false;
		for (PartyEntityTreePo po : entity) {
			isChange=false;
			for (PartyEntityTreePo treePo : entity) {
				if(po.getId().equals(treePo.getParentId())) {
					po.setHasChild(true);
					isChange=true;
					break;
				}
			}
			if(!isChange) {
				po.setHasChild(false);
			}
		}
	}
	/**
	 * 根据指定ID过滤组织数据，并将上级抹平
	 * @param ids
	 * @param partyEntityList
	 * @return PartyEntityTreePo列表
	 */
	public static List<PartyEntityTreePo> filterByIds(List<String> ids, List<PartyEntityTreePo> partyEntityList) {
		// With IDs given, keeps the listed nodes plus every root (null parentId), then sets the
		// parentId of each kept non-root to "0", which changes the caller's objects. For example,
		// ids [b] over root r and node b whose parent is a give r and b, with b's parent now "0".
		// Null or empty IDs return the whole list, with duplicates removed.
		List<PartyEntityTreePo> result = new ArrayList<>();
		if (BeanUtils.isNotEmpty(ids)) {
			//过滤出存在的
			for (PartyEntityTreePo partyEntityPo : partyEntityList) {
				if (ids.contains(partyEntityPo.getId()) || partyEntityPo.getParentId() == null) {
					result.add(partyEntityPo);
				}
			}
			//将有父级的父ID设为0
			for (PartyEntityTreePo partyEntityPo : result) {
				if (partyEntityPo.getParentId() == null) {
					continue;
				}
				partyEntityPo.setParentId("0");
			}
		} else {
			result = partyEntityList;
		}
		return unique(result);
	}
	
	/**
	 * 去重
	 * 
	 * @param result
	 * @return
	 */
	public static List<PartyEntityTreePo> unique(List<PartyEntityTreePo> result) {
		// The LinkedHashMap keeps the position of the first node with each ID, but the last such
		// node takes its place; for example, [a1, b, a2] with a1 and a2 sharing an ID give [a2,
		// b].
		Map<String, PartyEntityTreePo> map = new LinkedHashMap<>();
		for (PartyEntityTreePo partyEntityTreePo : result) {
			map.put(partyEntityTreePo.getId(), partyEntityTreePo);
		}
		return new ArrayList<>(map.values());
	}
	
	/**
	 * 获取id字段List
	 * @param list
	 * @return
	 */
	public static List<String> getIds(List<PartyEntityPo> list) {
		// IDs come out in list order.
		List<String> ids = new ArrayList<>(list.size());
		for (PartyEntityPo po : list) {
			ids.add(po.getId());
		}
		return ids;
	}
	
	
	/**
	 * 清除用户的密码及校验数据
	 */
	public static List<PartyUserPo> removePwd(List<PartyUserPo> result){
		// Clears the password and check data on the given objects and returns the same list.
		result.stream().forEach(partyUserPo -> {
			partyUserPo.setPassword(null);
			partyUserPo.setDataCheck(null);
		});
		
		return result;
	}
	
}
