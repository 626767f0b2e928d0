/*
 * Plain data carrier for a resource row. It holds the row's tree position (system, parent, path,
 * sn), display fields and a checked marker, and has a factory that builds an instance from JSON
 * text.
 */
package com.lc.ibps.org.auth.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 资源（菜单）：按系统分树，path 为各层 id 以点连接。
 */
public class ResourcesPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	protected String name;
	protected String alias;
	protected String systemId;
	protected String parentId;
	protected String path;
	/**
	 * Boxed order number that may be null; ResourcesRepositoryImpl.isSnExists treats a null sn as
	 * never clashing.
	 */
	protected Integer sn;
	/**
	 * isFolder and checked are Strings, not booleans, so their values are whatever the stored or
	 * incoming data supplies.
	 */
	protected String isFolder;
	protected String resourceType;
	/**
	 * defaultUrl is what ResourcesRepositoryImpl.getByUrl matches against and what
	 * findUrlSetByUserId collects.
	 */
	protected String defaultUrl;
	protected String icon;
	protected String checked;

	/**
	 * Deserializes JSON into a new ResourcesPo through JacksonUtil.getDTO; no field is validated
	 * here.
	 */
	public static ResourcesPo fromJsonString(String data) {
		return JacksonUtil.getDTO(data, ResourcesPo.class);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getSystemId() {
		return systemId;
	}

	public void setSystemId(String systemId) {
		this.systemId = systemId;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public Integer getSn() {
		return sn;
	}

	public void setSn(Integer sn) {
		this.sn = sn;
	}

	public String getIsFolder() {
		return isFolder;
	}

	public void setIsFolder(String isFolder) {
		this.isFolder = isFolder;
	}

	public String getResourceType() {
		return resourceType;
	}

	public void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}

	public String getDefaultUrl() {
		return defaultUrl;
	}

	public void setDefaultUrl(String defaultUrl) {
		this.defaultUrl = defaultUrl;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getChecked() {
		return checked;
	}

	public void setChecked(String checked) {
		this.checked = checked;
	}
}
