/*
 * Converts lists of data source objects to XML text and back with XStream. Both methods take the
 * same map of element names to classes and register each pair as an alias, so XML written by toXml
 * can only be read back by toVos when it is given an equivalent map. Each call builds its own
 * XStream instance, and the class keeps no state besides the constant header.
 */
package com.lc.ibps.common.ds.util;

import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.core.util.xstream.MapPropertyConverter;
import com.lc.ibps.base.datasource.config.entity.DataSourceVo;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.reflection.PureJavaReflectionProvider;
import com.thoughtworks.xstream.core.ClassLoaderReference;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.mapper.DefaultMapper;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DataSourceXmlUtil {

	/**
	 * XStream's toXML writes no XML declaration, so toXml puts this header in front of its output.
	 */
	private static String TOP = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n";

	/**
	 * 数据源对象列表转成xml格式数据
	 *
	 * @param objects
	 * @param map
	 *            要@XStreamAlias 定义的别名
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	public static String toXml(List<?> objects, Map<String, Class> map) {
		XStream xStream = new XStream(new DomDriver());
		// Whitelists only DataSourceVo beyond the XStream defaults; the list matters only when
		// reading, where toVos also allows the classes of the map.
		XStream.setupDefaultSecurity(xStream);
		xStream.allowTypes(new Class[] { DataSourceVo.class });

		// Each entry makes XStream write and read the element name given by the key instead of the
		// class's full name.
		Iterator<String> iterator = map.keySet().iterator();
		while (iterator.hasNext()) {
			String key = iterator.next();
			xStream.alias(key, map.get(key));
		}
		ClassLoaderReference ref = new ClassLoaderReference(XStream.class.getClassLoader());
		// Registered after the aliases, so properties of the types this converter accepts are
		// written through it.
		xStream.registerConverter(new MapPropertyConverter(new DefaultMapper(ref)));
		String xml = xStream.toXML(objects);

		return StringUtil.build(TOP, xml);
	}

	/**
	 * 将xml的数据转成数据源对象列表
	 *
	 * @param xml
	 * @param map
	 * @return
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public static List<?> toVos(String xml, Map<String, Class> map) {
		XStream xStream = new XStream(new PureJavaReflectionProvider());
		XStream.setupDefaultSecurity(xStream);
		xStream.allowTypes(new Class[] { DataSourceVo.class });
		// Under the default security setup, fromXML rejects any type not allowed, so every aliased
		// class is allowed here as well as DataSourceVo.
		xStream.allowTypes(map.values().toArray(new Class[0]));

		Iterator<String> iterator = map.keySet().iterator();
		while (iterator.hasNext()) {
			String key = iterator.next();
			xStream.alias(key, map.get(key));
		}
		ClassLoaderReference ref = new ClassLoaderReference(XStream.class.getClassLoader());
		xStream.registerConverter(new MapPropertyConverter(new DefaultMapper(ref)));
		// The cast expects the XML root to be a list, as toXml writes it; any other root type
		// makes this cast fail.
		return (List) xStream.fromXML(xml);
	}
}
