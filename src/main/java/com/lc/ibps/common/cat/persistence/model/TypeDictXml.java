/*
 * Maps one imported typeDict element by JAXB field access into a tree. Nested typeDict elements
 * fill typeDicts, and dict elements fill dicts with DictXml items. Absent attributes, sn included,
 * leave their fields null.
 */
package com.lc.ibps.common.cat.persistence.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 导入的字典类型：&lt;typeDict categoryKey typeKey name struType sn owner&gt;，内含下级类型
 * &lt;typeDict&gt; 与字典项 &lt;dict&gt;；没有 typeKey 的节点只作容器。
 */
@XmlRootElement(name = "typeDict")
@XmlAccessorType(XmlAccessType.FIELD)
public class TypeDictXml {
	@XmlAttribute
	private String categoryKey;
	@XmlAttribute
	private String typeKey;
	@XmlAttribute
	private String name;
	@XmlAttribute
	private String struType;
	@XmlAttribute
	private Integer sn;
	/**
	 * The attribute is named owner here, whereas TypeXml reads ownerId, so an XML file must use
	 * the name expected by the class that reads it.
	 */
	@XmlAttribute
	private String owner;
	@XmlElement(name = "typeDict")
	private List<TypeDictXml> typeDicts;
	@XmlElement(name = "dict")
	private List<DictXml> dicts;

	public String getCategoryKey() {
		return categoryKey;
	}

	public String getTypeKey() {
		return typeKey;
	}

	public String getName() {
		return name;
	}

	public String getStruType() {
		return struType;
	}

	public Integer getSn() {
		return sn;
	}

	public String getOwner() {
		return owner;
	}

	public List<TypeDictXml> getTypeDicts() {
		return typeDicts;
	}

	public List<DictXml> getDicts() {
		return dicts;
	}
}
