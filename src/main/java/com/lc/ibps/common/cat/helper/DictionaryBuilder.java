/*
 * Static helpers that turn dictionary and type records into view objects. buildTree pulls in
 * missing ancestors from DictionaryRepository, orders nodes depth-first by sn, then fills level
 * and leaf flags using a shared id-to-node map. The setPathName variants load a type's entries by
 * key, can rewrite each name as its ancestor path joined by a separator, and copy the matching
 * names onto transfer objects. Repositories and DictionaryConfig are fetched from the application
 * context through AppUtil on each call. The cache helpers build a cache key and a Caffeine cache
 * sized and timed from that config.
 */
package com.lc.ibps.common.cat.helper;

import com.github.benmanes.caffeine.cache.Cache;
import com.lc.ibps.api.common.cat.constants.CategoryConstants;
import com.lc.ibps.base.core.cache.LocalCaffeineCache;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.Collections;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.common.cat.persistence.entity.DictionaryPo;
import com.lc.ibps.common.cat.persistence.entity.DictionaryTbl;
import com.lc.ibps.common.cat.persistence.entity.TypePo;
import com.lc.ibps.common.cat.persistence.model.DictionaryVo;
import com.lc.ibps.common.cat.repository.DictionaryRepository;
import com.lc.ibps.common.cat.repository.TypeRepository;
import com.lc.ibps.common.config.DictionaryConfig;
import com.lc.ibps.common.vo.DictionaryTransfer2LabelVo;
import com.lc.ibps.common.vo.DictionaryTransferVo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * 数据字典Vo建造，创建树  等
 *
 */
public class DictionaryBuilder {
	/**
	 * Wraps a type as a synthetic root node: id and typeId both take the type's id, and parentId
	 * is fixed to "0".
	 */
	public static DictionaryVo buildRoot(TypePo typePo){
		DictionaryVo dictionaryVo = new DictionaryVo();
		dictionaryVo.setId(typePo.getId());
		dictionaryVo.setTypeId(typePo.getId());
		dictionaryVo.setKey(typePo.getTypeKey());
		dictionaryVo.setName(typePo.getName());
		dictionaryVo.setParentId("0");
		dictionaryVo.setStruType(typePo.getStruType());
		return dictionaryVo;
	}


	/**
	 * 根据dictionary列表构造DictionaryVo,同时计算树的深度、是否是叶子结点（构造树结构）
	 *
	 * @param dictionaryList
	 *            待构造树的数据字典列表
	 * @param typePoId
	 *            根节点
	 * @return List<DictionaryVo> 树列表
	 */
	public static List<DictionaryVo> buildTree(List<DictionaryPo> dictionaryList, String typePoId) {
		Map<String, DictionaryVo> dictionaryVoMap = new HashMap<>();
		List<DictionaryVo> dictionaryVoList = new ArrayList<DictionaryVo>();
		List<DictionaryVo> dictionaryVoSort = new ArrayList<>();
		// Replaces the input with a de-duplicated list that also holds every ancestor up to
		// typePoId, so each node's parent is present before ordering.
		dictionaryList = findParent(dictionaryList, typePoId);
		for (DictionaryPo dictionary : dictionaryList) {
			build(typePoId, dictionaryVoMap, dictionaryVoList, dictionary);
		}
		// Pre-order walk from typePoId, so each parent comes before its children; nodes not
		// reachable from typePoId are dropped here.
		dictionaryVoSort = dealTreeSort(dictionaryVoList, typePoId);
		for (DictionaryVo dictionaryVo : dictionaryVoSort) {
			String parentId = dictionaryVo.getParentId();
			// Direct children of the root keep the level 0 set in build and are not marked as
			// leaves here; their leaf flag only changes when a child sets it to false.
			if (parentId.equals(typePoId))
				continue;
			// 层级=父级别层级+1
			DictionaryVo parentDictionaryVo = dictionaryVoMap.get(parentId);
			if (BeanUtils.isNotEmpty(parentDictionaryVo)) {
				int level = parentDictionaryVo.getLevel();
				// The parent was handled earlier in the pre-order, but a level still at -1 is
				// resolved by walking up the map.
				if (level == -1) {
					level = DictionaryBuilder.dealParentLevel(dictionaryVoMap, parentDictionaryVo.getParentId());
				}
				// The child marks its parent non-leaf and then itself leaf; because children
				// follow parents in the order, a parent's own true is later overwritten with
				// false. Example: B under A (level 0) gives A non-leaf, B level 1 leaf.
				dictionaryVo.setLevel(level + 1);
				// 父节点更新为非叶子节点
				parentDictionaryVo.setLeaf(false);
			} else {
				dictionaryVo.setLevel(0);
			}
			// 当前点默认是叶子节点
			dictionaryVo.setLeaf(true);
		}
		return dictionaryVoSort;
	}

	/**
	 * Copies one record into a node with struType "1", sets level 0 only for direct children of
	 * the root, and registers the node in both the map used for parent lookups and the list used
	 * for ordering.
	 */
	private static void build(String typePoId, Map<String, DictionaryVo> dictionaryVoMap,List<DictionaryVo> dictionaryVoList, DictionaryPo dictionary) {
		DictionaryVo dictionaryVo = new DictionaryVo();
		dictionaryVo.setStruType("1");
		BeanUtils.copyNotNullProperties(dictionaryVo, dictionary);
		// 如果父节点是根节点，则层次深度为0（暂时默认从0开始）
		if (dictionary.getParentId().equals(typePoId)) {
			dictionaryVo.setLevel(0);
		}
		dictionaryVoMap.put(dictionaryVo.getId(), dictionaryVo);
		dictionaryVoList.add(dictionaryVo);
	}

	/**
	 * Single-node variant: level is the caller-supplied parent level plus one, or 0 when the
	 * parent is typeId, and the leaf flag is taken as given. Example: a parent level of 2 gives 3.
	 */
	public static DictionaryVo build(DictionaryPo dictionaryPo,String typeId,int level,boolean isLeaf){
		DictionaryVo dictionaryVo = new DictionaryVo();
		dictionaryVo.setStruType("1");
		BeanUtils.copyNotNullProperties(dictionaryVo, dictionaryPo);
		// 如果父节点是根节点，则层次深度为0（暂时默认从0开始）
		if (dictionaryPo.getParentId().equals(typeId)) {
			dictionaryVo.setLevel(0);
		}else{
			dictionaryVo.setLevel(level+1);
		}
		dictionaryVo.setLeaf(isLeaf);
		return dictionaryVo;
	}

	/**
	 * 数据排序处理
	 *
	 * @param dictionaryList
	 *            待排序的数据字典列表
	 * @param parentId
	 *            父节点Id
	 * @return List<DictionaryVo> 数据字典排序列表
	 */
	private static List<DictionaryVo> dealTreeSort(List<DictionaryVo> dictionaryList, String parentId) {
		// Collects only the direct children of parentId, skipping null entries; sibling sn values
		// must be non-null for the comparator below.
		List<DictionaryVo> dictionaryVos = new ArrayList<>();
		for (DictionaryVo dictionaryVo : dictionaryList) {
			if (BeanUtils.isEmpty(dictionaryVo) || !parentId.equals(dictionaryVo.getParentId())) {
				continue;
			}
			dictionaryVos.add(dictionaryVo);
		}
		// 对sn按照小到大的顺序进行排序
		dictionaryVos = dictionaryVos.stream().sorted(Comparator.comparing(DictionaryTbl::getSn)).collect(Collectors.toList());

		// 遍历找出此父节点下所有子孙节点
		List<DictionaryVo> dictionaryVos2 = new ArrayList<>();
		// Each child is followed at once by its whole subtree, recursing over the full list, which
		// gives pre-order with siblings ascending by sn. Example: under R, A (sn 2) with child C
		// and B (sn 1) yields B, A, C.
		Iterator<DictionaryVo> iterator = dictionaryVos.iterator();
		while (iterator.hasNext()) {
			DictionaryVo dictionaryVo = iterator.next();
			dictionaryVos2.add(dictionaryVo);
			List<DictionaryVo> dealTreeSort = dealTreeSort(dictionaryList, dictionaryVo.getId());
			dictionaryVos2.addAll(dealTreeSort);

		}
		return dictionaryVos2;
	}

	/**
	 * 查找dictionary的所有父节点集合（包含本身）
	 *
	 * @param dictionaryList
	 *            待查找的数据字典列表
	 * @param parentId
	 *            截止的父节点Id
	 * @return List<DictionaryPo> 查找的所有结果，不含重复的部分
	 */
	private static List<DictionaryPo> findParent(List<DictionaryPo> dictionaryList, String parentId) {
		// 通过LinkedHashMap来实现有序无重复
		Map<String, DictionaryPo> dictionaryPos = new LinkedHashMap<>();
		// Keeps the first record seen per id in encounter order, then adds its ancestors; an
		// ancestor already present is replaced by the repository copy but keeps its position in
		// the LinkedHashMap.
		for (DictionaryPo dictionaryPo : dictionaryList) {
			if (BeanUtils.isEmpty(dictionaryPo)) {
				continue;
			}
			if (!dictionaryPos.containsKey(dictionaryPo.getId())) {
				dictionaryPos.put(dictionaryPo.getId(), dictionaryPo);
			}
			dictionaryPos = findParent(dictionaryPos, dictionaryPo, parentId);
		}
		return new ArrayList<>(dictionaryPos.values());
	}

	/**
	 * 查找dictionary的所有父节点集合（包含本身）
	 *
	 * @param dictionarySet
	 *            存放所有父节点（包含本身）
	 * @param dictionaryPo
	 *            数据字典(当前子节点)
	 * @param parentId
	 *            截止的父节点Id
	 * @return Map<String,DictionaryPo>父节点集合
	 */
	private static Map<String, DictionaryPo> findParent(Map<String, DictionaryPo> dictionarySet,
			DictionaryPo dictionaryPo, String parentId) {
		// Stops when the node hangs directly under the cutoff id; otherwise it loads the parent
		// from the repository, adds it, and recurses until an ancestor's parent equals the cutoff.
		// Each level costs one repository lookup, even for ancestors already in the map.
		if (parentId.equals(dictionaryPo.getParentId())) {
			return dictionarySet;
		}
		DictionaryRepository repository=	AppUtil.getBean(DictionaryRepository.class);
		DictionaryPo po = repository.get(dictionaryPo.getParentId());
		dictionarySet.put(po.getId(), po);
		if (!parentId.equals(po.getParentId())) {
			dictionarySet = findParent(dictionarySet, po, parentId);
		}
		return dictionarySet;
	}

	/**
	 * 父节点层级处理
	 *
	 * @param dictionaryVoMap
	 *            数据字典Map(包含所有的结点，key:结点主键， value:结点对象)
	 * @param parentId
	 *            父节点主键Id
	 * @return int 返回父节点层级
	 */
	private static int dealParentLevel(Map<String, DictionaryVo> dictionaryVoMap, String parentId) {
		// Returns the level stored for the node with this id plus one, or 0 when the id is not in
		// the map; a stored -1 is resolved first by recursing further up.
		DictionaryVo parentDictionaryVo = dictionaryVoMap.get(parentId);
		if (BeanUtils.isEmpty(parentDictionaryVo)) {
			return 0;
		}
		int level = parentDictionaryVo.getLevel();
		if (level == -1)
			level = dealParentLevel(dictionaryVoMap, parentDictionaryVo.getParentId()) + 1;
		return level + 1;
	}

	/**
	 * 数据字典vo构造(po转为vo)
	 *
	 * @param dictionary
	 *            数据字典po
	 * @return DictionaryVo
	 */
	public static DictionaryVo buildVo(DictionaryPo dictionary) {
		DictionaryVo dictionaryVo = new DictionaryVo();
		// Null or empty input yields a blank object without the defaults below.
		if (BeanUtils.isEmpty(dictionary)) {
			return dictionaryVo;
		}
		BeanUtils.copyNotNullProperties(dictionaryVo, dictionary);
		// 设置level默认为0
		dictionaryVo.setLevel(0);
		// 设置下级节点默认为true
		dictionaryVo.setLeaf(true);
		// Tree-built nodes use "1", while a single converted node gets struType "0".
		dictionaryVo.setStruType("0");
		return dictionaryVo;
	}

	/**
	 * 根据参数构造数据字典vo，数据字典为空时按父节点和类型新建
	 *
	 * @param dictionary
	 * @param parentId
	 * @param parentName
	 * @param TypePoId
	 * @return
	 */
	public static DictionaryVo buildVoByParam(DictionaryPo dictionary, String parentId, String parentName, String TypePoId) {
		// With no record, a fresh one is created under the given parent and type with sn 1; the
		// parent name is set in both cases.
		if (BeanUtils.isEmpty(dictionary)) {
			dictionary = new DictionaryPo();
			dictionary.setParentId(parentId);
			dictionary.setTypeId(TypePoId);
			dictionary.setSn(1); // 默认为1
		}
		DictionaryVo dictionaryVo = new DictionaryVo();
		BeanUtils.copyNotNullProperties(dictionaryVo, dictionary);
		dictionaryVo.setParentName(parentName);
		return dictionaryVo;
	}

	/**
	 * 根据字典值设置转换对象的字典名称
	 *
	 * @param dictionaryTransferVos
	 */
	public static void setPathName(List<DictionaryTransferVo> dictionaryTransferVos) {
		if (BeanUtils.isEmpty(dictionaryTransferVos)) {
			return;
		}
		DictionaryRepository dictionaryRepository =	AppUtil.getBean(DictionaryRepository.class);
		TypeRepository typeRepository = AppUtil.getBean(TypeRepository.class);
		for (DictionaryTransferVo tmpVo : dictionaryTransferVos) {
			// Each transfer object triggers its own type and entry lookups by its dictionary key,
			// with the type search scoped to the dictionary category key.
			TypePo typePo = typeRepository.getByCategoryKeyAndTypeKey(CategoryConstants.CAT_DIC.key(), tmpVo.getDictionaryKey());
			List<DictionaryVo> dictionaries = dictionaryRepository.getByTypeId(typePo.getId(), false);
			// 显示结构为树时，需要对数据进行解析
			if (StringUtil.isNotEmpty(tmpVo.getDisplayMode()) && "path".equalsIgnoreCase(tmpVo.getDisplayMode())) {
				// Rewrites the names of the loaded list in place, so the match below copies the
				// path form.
				setPathName(dictionaries, tmpVo.getDisplaySplit());
			}
			for (DictionaryVo vo : dictionaries) {
				// There is no break, so if several entries share the key the last one's name wins;
				// with no match the existing name is left unchanged.
				if (vo.getKey().equals(tmpVo.getDictionaryValue())) {
					tmpVo.setDictionaryName(vo.getName());
				}
			}
		}
	}

	/**
	 * 设置树形带名称
	 *
	 * @param result
	 * @param split
	 */
	public static void setPathName(List<DictionaryVo> result, String split) {
		if (BeanUtils.isEmpty(result)) {
			return;
		}
		// Paths are computed from an untouched deep copy; reading the list being rewritten would
		// pick up parent names that already hold full paths and repeat segments. Example: A with
		// child B and split "/" gives A and A/B.
		List<DictionaryVo> tempList = Collections.deepCopy(result);
		for (DictionaryVo tmpVo : tempList) {
			setPathNameById(result, tmpVo.getId(), getName(tempList, tmpVo.getId(), split));
		}
	}

	/**
	 * 获取树形带路径名称
	 *
	 * @param tempList
	 * @param id
	 * @param split
	 * @return
	 */
	private static String getName(List<DictionaryVo> tempList, String id, String split) {
		// Walks parentId links upward; an id not found in the list returns an empty string, which
		// ends the recursion and means no separator goes before the top name.
		for (DictionaryVo tmpVo : tempList) {
			if (tmpVo.getId().equals(id)) {
				StringBuilder name = new StringBuilder(getName(tempList, tmpVo.getParentId(), split));
				if (StringUtil.isNotBlank(name)) {
					name.append(split).append(tmpVo.getName());
				} else {
					name.append(tmpVo.getName());
				}
				return name.toString();
			}
		}
		return "";
	}

	/**
	 * 获取树形带路径名称
	 *
	 * @param id
	 * @param split
	 * @param tempList
	 */
	public static String getTreeName(String id,String split,List<DictionaryPo> tempList) {
			// Same upward walk as getName, but over records instead of view objects; a parent id
			// missing from the list ends the path.
			for (DictionaryPo tmpPo : tempList) {
				if (tmpPo.getId().equals(id)) {
					StringBuilder name = new StringBuilder(getTreeName(tmpPo.getParentId(), split,tempList));
					if (StringUtil.isNotBlank(name)) {
						name.append(split).append(tmpPo.getName());
					} else {
						name.append(tmpPo.getName());
					}
					return name.toString();
				}
			}
			return "";
	}

	/**
	 * 设置树形带名称
	 *
	 * @param result
	 * @param id
	 * @param name
	 */
	private static void setPathNameById(List<DictionaryVo> result, String id, String name) {
		if (BeanUtils.isEmpty(result)) {
			return;
		}
		// Renames every entry with the given id, not just the first.
		for (DictionaryVo tmpVo : result) {
			if (tmpVo.getId().equals(id)) {
				tmpVo.setName(name);
			}
		}
	}

	private static DictionaryConfig getDictionaryConfig() {
		return AppUtil.getBean(DictionaryConfig.class);
	}

	/**
	 * 是否是字典缓存可用
	 */
	public static boolean isDictionaryCacheEnabled(){
		return getDictionaryConfig().isEnabled();
	}

	/**
	 * 组装主键
	 * @param typeId
	 * @return
	 */
	public static String createPkString(String typeId){
		// The cache key is the prefix "dictionary." followed by the type id, so type id t1 gives
		// dictionary.t1.
		return StringUtil.build("dictionary.", typeId);
	}

	public static Cache<String, Object> getOrCreateCaffeineCache() {
		DictionaryConfig dictionaryConfig =getDictionaryConfig();
		// The configured duration is read as minutes; the cache name and maximum size also come
		// from DictionaryConfig.
		TimeUnit timeUnit = TimeUnit.MINUTES;
		return LocalCaffeineCache.getOrCreateCache(dictionaryConfig.getCacheName(), dictionaryConfig.getMaximumSize(), dictionaryConfig.getDuration(),timeUnit);
	}


	/**
	 *  对转换后的数据进行树形路径拼装
	 * @param dictionaryTransfer2LabelVo 需要进行转换的对象
	 */
	public static void setPathName(DictionaryTransfer2LabelVo dictionaryTransfer2LabelVo) {
		if (BeanUtils.isEmpty(dictionaryTransfer2LabelVo)) {
			return;
		}
		Map<String, Map<String, String>> options =  dictionaryTransfer2LabelVo.getOptions();
		DictionaryRepository dictionaryRepository =	AppUtil.getBean(DictionaryRepository.class);
		TypeRepository typeRepository = AppUtil.getBean(TypeRepository.class);
		for(Map.Entry<String, Map<String, String>> entry:options.entrySet()){
			String key = entry.getKey();
			// Option keys are colon-separated: type key, display mode, then split. At least two
			// parts are required, and the third is read only in path mode.
			String[] keys = key.split(":");
			String displayMode = keys[1];
			TypePo typePo = typeRepository.getByCategoryKeyAndTypeKey(CategoryConstants.CAT_DIC.key(), keys[0]);
			List<DictionaryVo> dictionaries = dictionaryRepository.getByTypeId(typePo.getId(), false);
			// 显示结构为树时，需要对数据进行解析
			if (StringUtil.isNotEmpty(displayMode) && "path".equalsIgnoreCase(displayMode)) {
				setPathName(dictionaries, keys[2]);
			}
			Map<String, String> valueMap = entry.getValue();
			for (Map.Entry<String, String> valueEntry:valueMap.entrySet()){
				String valueStrings = valueEntry.getKey();
				// Each inner key is a comma-separated list of dictionary keys, and its value is
				// replaced by the matching names joined by commas; keys with no match are skipped.
				// Example: "a,b" with a named Red and b named Blue becomes "Red,Blue".
				String values[] = valueStrings.split(",");
				StringBuilder sb = new StringBuilder();
				for(String value : values){
					for (DictionaryVo vo : dictionaries) {
						if (vo.getKey().equals(value)) {
							sb.append(vo.getName()).append(",");
							break;
						}
					}
				}
				// Drops the trailing comma left by the loop; a result with no matches stays empty.
				if(sb.length()>0){
					sb.setLength(sb.length()-1);
				}
				valueEntry.setValue(sb.toString());
				sb.setLength(0);
			}
		}
	}
}
