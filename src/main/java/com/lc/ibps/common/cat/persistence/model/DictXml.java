/*
 * Maps one dict element by JAXB field access. It carries no root-element annotation and is reached
 * through TypeDictXml's dicts or a parent dict. Missing attributes leave null, and nested dict
 * elements form a recursive tree.
 */
package com.lc.ibps.common.cat.persistence.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * 导入的字典项：&lt;dict key name sn&gt;，下级项为嵌套的 &lt;dict&gt;。
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class DictXml {
	@XmlAttribute
	private String key;
	@XmlAttribute
	private String name;
	@XmlAttribute
	private Integer sn;
	@XmlElement(name = "dict")
	private List<DictXml> dicts;

	public String getKey() {
		return key;
	}

	public String getName() {
		return name;
	}

	public Integer getSn() {
		return sn;
	}

	public List<DictXml> getDicts() {
		return dicts;
	}
}
