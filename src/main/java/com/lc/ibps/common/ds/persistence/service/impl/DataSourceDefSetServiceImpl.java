/*
 * Keeps data source definitions read from conf/dataSourceDef.xml on the classpath in a static map
 * keyed by definition name. It writes the whole map back to XML after each save or removal. The
 * map and the activated name are static, so all instances share them, while the methods that touch
 * them are synchronized on the instance. Every synchronized method except reload calls initMap
 * when the map is empty, so the first read fills it. Variable parameters come from the lazily
 * injected base data source definition service instead.
 */
package com.lc.ibps.common.ds.persistence.service.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.Dom4jUtil;
import com.lc.ibps.base.core.util.FileUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.datasource.config.IDataSourceDefService;
import com.lc.ibps.base.framework.page.PageList;
import com.lc.ibps.common.ds.persistence.entity.DataSourceDefPo;
import com.lc.ibps.common.ds.persistence.entity.VariableDefPo;
import com.lc.ibps.common.ds.persistence.service.DataSourceDefSetService;
import com.lc.ibps.common.ds.util.DataSourceXmlUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service("dataSourceDefSetService")
public class DataSourceDefSetServiceImpl implements DataSourceDefSetService {
	
	/**
	 * 数据源xml配置文件路径
	 */
	private String xmlPath = "conf" + File.separator + "dataSourceDef.xml";
	
	/**
	 * Static and shared by all instances, keyed by definition name. It is filled lazily on first
	 * use.
	 */
	private static Map<String, DataSourceDefPo> dataSourceDefMap;
	
	/**
	 * 启用数据源名称
	 */
	private static String defaultName;

	@Resource
	@Lazy
	private IDataSourceDefService dataSourceDefService;
	
	/**
	 * Filters by the NAME_ parameter: surrounding % signs are stripped and the rest is matched
	 * case-insensitively as a substring of each key. For example, %mysql% becomes MYSQL, which
	 * keeps a key MySQL_main because MYSQL_MAIN contains it. Without params or NAME_, all
	 * definitions are returned.
	 */
	@Override
	public synchronized List<DataSourceDefPo> query(QueryFilter queryFilter) throws Exception {
		if (BeanUtils.isEmpty(dataSourceDefMap)) {
			initMap();
		}
		Map<String, Object> params = queryFilter.getParams();
		Map<String, DataSourceDefPo> newDSDefMap = new HashMap<>();
		if (BeanUtils.isNotEmpty(params)) {
			String nameTemp = (String) params.get("NAME_");
			if (StringUtil.isNotEmpty(nameTemp)) {
				String name = StringUtil.trimBoth(nameTemp, "%").toUpperCase();
				Set<String> keys = dataSourceDefMap.keySet();
				for (String key : keys) {
					if (!key.toUpperCase().contains(name))
						continue;
					DataSourceDefPo dataSourceDef = dataSourceDefMap.get(key);
					newDSDefMap.put(key, dataSourceDef);
				}
			}else{
				// Here the result is a synchronized view over the shared map, not a copy.
				newDSDefMap = Collections.synchronizedMap(dataSourceDefMap);
			}
		} else {
			newDSDefMap = Collections.synchronizedMap(dataSourceDefMap);
		}
		return new PageList(newDSDefMap.values());
	}

	/**
	 * Creates or empties the map and resets the activated name, then converts the XML using a
	 * class map that names the list and element types. A definition becomes activated when its
	 * status is empty or equals actived. If several qualify, the last in file order wins; if none
	 * do, defaultName stays null.
	 */
	private void initMap() {
		if (dataSourceDefMap == null) {
			dataSourceDefMap = new HashMap<>();
		} else {
			dataSourceDefMap.clear();
		}
		defaultName = null;
		String xml = FileUtil.readByClassPath(xmlPath);
		Map<String, Class> classMap = new HashMap<String, Class>();
		classMap.put("dataSourceDefs", List.class);
		classMap.put("dataSourceDef", DataSourceDefPo.class);
		classMap.put("variableDefs", List.class);
		classMap.put("variableDef", VariableDefPo.class);
		List<DataSourceDefPo> vos = (List<DataSourceDefPo>) DataSourceXmlUtil.toVos(xml, classMap);
		for (DataSourceDefPo dataSourceDef : vos) {
			if (StringUtil.isEmpty(dataSourceDef.getStatus()) || dataSourceDef.getStatus().equals("actived") ) {
				defaultName = dataSourceDef.getName();
			}
			// Definitions sharing a name overwrite earlier ones, so the map keeps the last.
			dataSourceDefMap.put(dataSourceDef.getName(), dataSourceDef);
		}
	}

	/**
	 * Builds one variable per filter field of the base definition service, using the key as both
	 * name and comment, the map value as type, and isReq set to 0. It does not read the map, so it
	 * neither loads nor locks it.
	 */
	@Override
	public List<VariableDefPo> getParam() {
		List<VariableDefPo> variableDefs = new ArrayList<VariableDefPo>();
		Map<String, String> filterField = dataSourceDefService.getFilterField();
		Set<String> keySet = filterField.keySet();
		for (String key : keySet) {
			VariableDefPo variableDef = new VariableDefPo();
			variableDef.setName(key);
			variableDef.setComment(key);
			variableDef.setType(filterField.get(key));
			variableDef.setIsReq("0");
			variableDefs.add(variableDef);
		}
		return variableDefs;
	}

	@Override
	public synchronized DataSourceDefPo get(String name) throws Exception {
		if (BeanUtils.isEmpty(dataSourceDefMap)) {
			initMap();
		}
		return dataSourceDefMap.get(name);
	}

	@Override
	public synchronized List<String> getAllName() {
		if (BeanUtils.isEmpty(dataSourceDefMap)) {
			initMap();
		}
		return new ArrayList<String>(dataSourceDefMap.keySet());
	}

	/**
	 * With an empty oldName, the definition is added or replaces one of the same name. Otherwise
	 * the entry under oldName is removed first, so a rename leaves no stale key. The file is
	 * rewritten only after the map changes, so a failed write leaves the map changed but not the
	 * file.
	 */
	@Override
	public synchronized void save(DataSourceDefPo dataSourceDef, String oldName) throws Exception {
		if (BeanUtils.isEmpty(dataSourceDefMap)) {
			initMap();
		}
		if (StringUtil.isEmpty(oldName)) {
			dataSourceDefMap.put(dataSourceDef.getName(), dataSourceDef);
		} else {
			dataSourceDefMap.remove(oldName);
			dataSourceDefMap.put(dataSourceDef.getName(), dataSourceDef);
		}
		this.saveToFile();
	}

	/**
	 * 保存到xml文件
	 * 
	 * @throws Exception
	 */
	private void saveToFile() throws Exception {
		// Serialises every definition in the map, not just the changed one, so the written file
		// mirrors the whole map.
		List<DataSourceDefPo> values = new ArrayList<DataSourceDefPo>(dataSourceDefMap.values());
		Map<String, Class> classMap = new HashMap<String, Class>();
		classMap.put("dataSourceDefs", List.class);
		classMap.put("dataSourceDef", DataSourceDefPo.class);
		classMap.put("variableDefs", List.class);
		classMap.put("variableDef", VariableDefPo.class);
		String xml = DataSourceXmlUtil.toXml(values, classMap);

		// The file is written under WEB-INF/classes of the web root; when project.path is set,
		// that file is also copied to the same relative path there.
		String fileName = StringUtil.build(FileUtil.getWebRootPath(),File.separator,"WEB-INF",File.separator,"classes", File.separator,xmlPath);
		Dom4jUtil.write(xml, fileName);

		String toPath = AppUtil.getProperty("project.path");
		if (StringUtil.isNotEmpty(toPath)) {
			FileUtil.copyFile(fileName, StringUtil.build(toPath,File.separator,xmlPath));
		}
	}

	/**
	 * Unlike the other methods, reloads even when the map is already filled, replacing its
	 * contents and the activated name with what the classpath file now holds.
	 */
	@Override
	public synchronized void reload() throws Exception {
		if (dataSourceDefMap == null) {
			dataSourceDefMap = new HashMap<>();
		} else {
			dataSourceDefMap.clear();
		}
		initMap();
	}

	/**
	 * Names absent from the map are skipped by remove, and the file is rewritten even when nothing
	 * was removed.
	 */
	@Override
	public synchronized void removeByName(String[] names) throws Exception {
		if (BeanUtils.isEmpty(dataSourceDefMap)) {
			initMap();
		}
		for (int i = 0; i < names.length; i++) {
			dataSourceDefMap.remove(names[i]);
		}
		this.saveToFile();
	}

	/**
	 * Looks up the name initMap recorded as activated; with none recorded the key is null, which
	 * HashMap accepts, so normally null comes back.
	 */
	@Override
	public synchronized DataSourceDefPo getActivate() {
		if (BeanUtils.isEmpty(dataSourceDefMap)) {
			initMap();
		}
		return dataSourceDefMap.get(defaultName);
	}

	/**
	 * Returns null, not an empty list, when no definition is activated.
	 */
	@Override
	public List<VariableDefPo> getActVariable() {
		DataSourceDefPo activate = getActivate();
		if(BeanUtils.isNotEmpty(activate)){
			return activate.getVariableDefs();
		}
		return null;
	}
}
