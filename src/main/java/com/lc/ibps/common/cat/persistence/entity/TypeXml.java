/*
 * Maps one imported type element onto fields by JAXB field access, so no setters are needed.
 * Nested type elements fill types recursively, which gives a tree of any depth.
 */
package com.lc.ibps.common.cat.persistence.entity;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 导入的类型：&lt;type name typeKey struType ownerId isCate&gt;，下级类型为嵌套的 &lt;type&gt;。
 * isCate 为 1 时根节点不生成类型，其下级直接挂到导入位置。
 */
@XmlRootElement(name = "type")
@XmlAccessorType(XmlAccessType.FIELD)
public class TypeXml {
	@XmlAttribute
	private String name;
	@XmlAttribute
	private String typeKey;
	@XmlAttribute
	private String struType;
	@XmlAttribute
	private String ownerId;
	/**
	 * Example: a root with isCate 1 and children A and B adds only A and B at the import point. An
	 * absent attribute leaves the field null.
	 */
	@XmlAttribute
	private Short isCate;
	@XmlElement(name = "type")
	private List<TypeXml> types;

	public String getName() {
		return name;
	}

	public String getTypeKey() {
		return typeKey;
	}

	public String getStruType() {
		return struType;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public Short getIsCate() {
		return isCate;
	}

	public List<TypeXml> getTypes() {
		return types;
	}
}
