/*
 * Static helpers that turn flat lists of area records into shapes for selectors and trees, keeping
 * no state between calls. Two builders group records by parent id into maps of child key to name.
 * The picker variant also buckets the top two levels by ranges of pinyin initial letters. The
 * other methods build view objects and a fixed root node.
 */
package com.lc.ibps.common.cat.helper;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.PinyinUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.common.cat.persistence.entity.AreaPo;
import com.lc.ibps.common.cat.persistence.model.AreaVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <pre>
 * 描述：区域数据构建工具
 * </pre>
 *
 */
public class AreaBuilder {

	public static final String AREA_COUNTRY = "country";

	/**
	 * 构造返回常用地址选择使用的地址集合
	 * @param areaPoList
	 * @return
	 */
	public static Map<String,Object> buildPickerData(List<AreaPo> areaPoList) {
		// All records go into one shared map, which each call creates afresh.
		Map<String,Object> pickerData = new HashMap<String,Object>();

		for (AreaPo areaPo : areaPoList) {
			buildPickerData(pickerData, areaPoList, areaPo);
		}

		return pickerData;
	}

	/**
	 * 构造返回地址集合
	 * @param areaPoList
	 * @return
	 */
	public static Map<String,Object> buildData(List<AreaPo> areaPoList) {
		Map<String,Object> pickerData = new HashMap<String,Object>();

		for (AreaPo areaPo : areaPoList) {
			buildData(pickerData, areaPoList, areaPo);
		}

		return pickerData;
	}

	/**
	 * Each range is used as a regex character class such as "[A-G]". A name's uppercased pinyin
	 * initial is tested against the ranges in order and the first match wins. An initial outside
	 * A–Z, such as a digit, matches no range, and that record is left out.
	 */
	private static final String[] KEY_ARR = new String[]{"A-G","H-K","L-S","T-Z"};

	private static final String CODE = "code";
	private static final String ADDRESS = "address";
	private static void buildPickerData(Map<String,Object> pickerData,List<AreaPo> areaPoList,AreaPo areaPo) {

		String key = areaPo.getKey();
		// An empty name is shown as the placeholder "空".
		String name = BeanUtils.isEmpty(areaPo.getName())? "空" : areaPo.getName();
		String parentKey = areaPo.getParentId();

		// The parent is found by a linear scan of the whole list for each record.
		AreaPo parentAreaPo = getParentAera(areaPoList,parentKey);

		String parentKeyCode = null;

		Pattern pattern = null;
		Matcher matcher = null;

		boolean contains = false;
		// Only records whose parent is "0" (top level) or whose parent's parent is "0" (second
		// level) are bucketed by letter. For example, a top-level name with initial "B" lands in
		// pickerData["0"]["A-G"] as {code: key, address: name}. The range map is a TreeMap, so
		// buckets come out in range order.
		if("0".equals(parentKey) || (parentAreaPo != null && "0".equals(parentAreaPo.getParentId()))){
			@SuppressWarnings("unchecked")
			TreeMap<String,Object> treemap = (TreeMap<String,Object>) pickerData.get(parentKey);
			if(BeanUtils.isEmpty(treemap)){
				treemap = new TreeMap<String, Object>();
				pickerData.put(parentKey, treemap);
			}
			String pyChar=String.valueOf(PinyinUtil.getPinYinHeadChar(name).toUpperCase().charAt(0));
			int len = KEY_ARR.length;
			for(int i=0;i<len;i++){
				pattern = Pattern.compile(StringUtil.build("[",KEY_ARR[i],"]"));
				matcher = pattern.matcher(pyChar);
				contains = matcher.matches();
				if(contains){
					parentKeyCode = KEY_ARR[i];

					@SuppressWarnings("unchecked")
					List<Map<String,Object>> avmap = (List<Map<String,Object>>) treemap.get(parentKeyCode);
					if(BeanUtils.isEmpty(avmap)){
						avmap = new ArrayList<Map<String,Object>>();
						treemap.put(parentKeyCode, avmap);
					}

					Map<String,Object> vmap = new TreeMap<String, Object>();
					vmap.put(CODE, key);
					vmap.put(ADDRESS, name);
					avmap.add(vmap);
					break;
				}
			}
		} else{
			// Records below the second level are stored as key to name in a TreeMap under their
			// parent, sorted by key.
			@SuppressWarnings("unchecked")
			Map<String,Object> vmap = (Map<String,Object>) pickerData.get(parentKey);
			if(BeanUtils.isEmpty(vmap)){
				vmap = new TreeMap<String, Object>();
				pickerData.put(parentKey, vmap);
			}

			vmap.put(key, name);
		}
	}

	/**
	 * 构造集合
	 * {
     *		"0": {
     *			"810000": "香港特别行政区",
     *			"710000": "台湾省"
     *		}
     *		,
     *		"810000": {
     *			"810001": "香港岛1",
     *			"810002": "香港岛2",
     *			"810003": "香港岛3"
     *		},
     *		"710000": {
     *			"710001": "台湾1",
     *			"710002": "台湾2",
     *			"710003": "台湾3"
     *		},
     *	}
	 * @param pickerData
	 * @param areaPoList
	 * @param areaPo
	 */
	private static void buildData(Map<String,Object> pickerData,List<AreaPo> areaPoList,AreaPo areaPo) {

		String key = areaPo.getKey();
		String name = BeanUtils.isEmpty(areaPo.getName())? "空" : areaPo.getName();
		String parentKey = areaPo.getParentId();

		@SuppressWarnings("unchecked")
		Map<String,Object> vmap = (Map<String,Object>) pickerData.get(parentKey);
		if(BeanUtils.isEmpty(vmap)){
			vmap = new TreeMap<String, Object>();
			pickerData.put(parentKey, vmap);
		}

		vmap.put(key, name);
	}

	/**
	 * 在集合找到父节点
	 * @param areaPoList
	 * @param parentId
	 * @return
	 */
	private static AreaPo getParentAera(List<AreaPo> areaPoList,String parentId) {
		// The lookup returns null for an empty or "0" parent id, or an empty list.
		if(StringUtil.isEmpty(parentId) || "0".equals(parentId) || BeanUtils.isEmpty(areaPoList)){
			return null;
		}

		for (AreaPo po : areaPoList) {
			if(parentId.equals(po.getKey())){
				return po;
			}
		}

		return null;
	}

	/**
	 * 创建树的根节点
	 * @return
	 */
	public static AreaVo buildRoot(){
		AreaVo root = new AreaVo();
		// The id and key "0" match the parent id of top-level records, so those records attach
		// under this root.
		root.setId("0");
		root.setTypeId("0");
		root.setKey("0");
		root.setName("地理区域");
		root.setParentId("0");
		return root;
	}

	public static List<AreaVo> buildTree(List<AreaPo> areaPoList){
		List<AreaVo> areaVoList = new ArrayList<AreaVo>();
		for (AreaPo areaPo : areaPoList) {
			AreaVo areaVo = new AreaVo();
			// Non-null properties of the record are copied onto the view object, and then the id
			// is set explicitly from the record.
			BeanUtils.copyNotNullProperties(areaVo,areaPo);
			areaVo.setId(areaPo.getId());
			areaVoList.add(areaVo);
		}
		return areaVoList;
	}


	/**
	 * 构造
	 * @return
	 */
	public static AreaVo buildVo(AreaPo area){
		AreaVo areaVo = new AreaVo();
		// A null area gives an empty view object rather than null. Otherwise level is fixed at 0
		// and leaf at true.
		if(BeanUtils.isEmpty(area)){
			return areaVo;
		}
		BeanUtils.copyNotNullProperties(areaVo, area);
		areaVo.setId(area.getId());
		areaVo.setLevel(0);
		areaVo.setLeaf(true);
		return areaVo;
	}

	/**
	 * 根据类型参数创建VO属性
	 * @param area
	 * @param parentId
	 * @param parentName
	 * @param TypePoId
	 * @return
	 */
	public static AreaVo buildVoByParam(AreaPo area, String parentId, String parentName, String TypePoId) {

		// A null area is replaced by a new record with the given parent, type id and sn 1, so the
		// view starts pre-filled for a new child.
		if(BeanUtils.isEmpty(area)){
			area = new AreaPo();
			area.setParentId(parentId);
			area.setTypeId(TypePoId);
			area.setSn(1);
		}
		AreaVo areaVo =new AreaVo();
		BeanUtils.copyNotNullProperties(areaVo,area);

		areaVo.setParentName(parentName);

		return areaVo;
	}


	/**
	 * 按父节点分组构建区域属性。
	 * @param areaPoList
	 * @return
	 */
	public static Map<String, Map<String, String>> buildByType(List<AreaPo> areaPoList) {
		// Linked maps keep parents in first-seen order and children in list order. Unlike the
		// other builders, empty names are kept as they are.
		Map<String, Map<String, String>> map = new LinkedHashMap<String, Map<String, String>>();
		for (AreaPo areaPo : areaPoList) {
			String key = areaPo.getParentId();
			Map<String, String> value = map.get(key);
			if(BeanUtils.isEmpty(value)){
				value = new LinkedHashMap<String, String>();
			}

			value.put(areaPo.getKey(), areaPo.getName());


			map.put(key, value);
		}
		return map;
	}

}
