package com.lc.ibps.org.app.service;

import java.io.UnsupportedEncodingException;

import javax.xml.bind.JAXBException;

/**
 * 描述：应用资源 服务类接口
 */
public interface AppresService {
	
	void deleteByIds(String [] aryIds);
	
	/**
	 * 导入xml数据
	 * @param xmlData
	 * @param systemId
	 * @param id
	 * @param rewrite
	 * @throws UnsupportedEncodingException
	 * @throws JAXBException
	 */
	void importRes(String xmlData, String systemId, String id, boolean rewrite)throws UnsupportedEncodingException, JAXBException;

	/**
	 * Persists the display order given by the position of each id in the array.
	 */
	void saveSort(String[] ids);

	void move(String id, String systemId, String targetId);
	
	/**
	 * 结构-根据主键删除
	 * @param id 主键
	 * @param deletedNode 是否删除子节点
	 */
	void deleteById(String id,boolean deletedNode);
	
	void updateNode();
}
