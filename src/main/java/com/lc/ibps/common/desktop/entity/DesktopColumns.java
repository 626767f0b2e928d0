/*
 * JAXB root of the desktop column XML, holding the repeated desktopColumn elements as a list.
 */
package com.lc.ibps.common.desktop.entity;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * desktop.xml 的根元素：系统栏目列表。
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "desktopColumns")
public class DesktopColumns {

	@XmlElement(name = "desktopColumn")
	protected List<DesktopColumn> desktopColumn;

	public List<DesktopColumn> getDesktopColumn() {
		// Created on first access, so callers get a list they can add to even when the XML had no
		// entries.
		if (desktopColumn == null) {
			desktopColumn = new ArrayList<>();
		}
		return desktopColumn;
	}
}
