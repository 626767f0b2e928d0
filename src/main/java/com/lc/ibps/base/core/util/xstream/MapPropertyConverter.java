/*
 * XStream converter that flattens a Map into property elements and rebuilds one from them; keys
 * and values pass through String.valueOf on writing, so typed values read back as text.
 */
package com.lc.ibps.base.core.util.xstream;

import java.util.Map;

import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.converters.collections.MapConverter;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;
import com.thoughtworks.xstream.mapper.Mapper;

/**
 * XStream 的 Map 转换：每项写作 &lt;property name="键"&gt;值&lt;/property&gt;，读回的值为字符串。
 */
public class MapPropertyConverter extends MapConverter {

	public MapPropertyConverter(Mapper mapper) {
		super(mapper);
	}

	@Override
	public void marshal(Object source, HierarchicalStreamWriter writer, MarshallingContext context) {
		for (Map.Entry<?, ?> entry : ((Map<?, ?>) source).entrySet()) {
			writer.startNode("property");
			writer.addAttribute("name", String.valueOf(entry.getKey()));
			// A null value writes an element with no text, so it does not come back as null.
			if (entry.getValue() != null) {
				writer.setValue(String.valueOf(entry.getValue()));
			}
			writer.endNode();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object unmarshal(HierarchicalStreamReader reader, UnmarshallingContext context) {
		// createCollection builds the map type XStream needs for the target.
		Map<String, String> map = (Map<String, String>) createCollection(context.getRequiredType());
		while (reader.hasMoreChildren()) {
			reader.moveDown();
			// Every child is read whatever its element name; a child with no name attribute is put
			// under a null key.
			map.put(reader.getAttribute("name"), reader.getValue());
			reader.moveUp();
		}
		return map;
	}
}
