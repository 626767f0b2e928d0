/*
 * Persistent desktop column: a name and alias, display settings, the source of its data,
 * visibility, refresh options and tenant.
 */
package com.lc.ibps.common.desktop.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 桌面栏目：属性名同 desktop.xml 的栏目（含 isRefesh、refeshTime 的拼写），别名唯一。
 */
public class DesktopColumnPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;

	/**
	 * Display name; parserDesignHtml writes it into design markup after each opening tag whose
	 * data-alias equals this column's alias.
	 */
	protected String name;
	/**
	 * Key that links this column to design markup, to getByAlias lookups, and to the name map
	 * built in parserDesignHtml.
	 */
	protected String alias;
	protected Long catalog;
	protected Short colType;
	/**
	 * Numeric data mode code, held as a Short. The DataMode enum's keys are strings.
	 */
	protected Short dataMode;
	protected String dataFrom;
	protected String dsAlias;
	protected String dsName;
	protected String colHeight;
	protected String colUrl;
	protected String templateHtml;
	/**
	 * Public flag held as a Short. getByUserIdFilter returns enabled public columns alongside the
	 * columns granted to the given groups.
	 */
	protected Short isPublic;
	/**
	 * Group the column is granted to, for the group-filtered lookup.
	 */
	protected String groupId;
	/**
	 * Refresh switch held as a Short, paired with the integer refeshTime.
	 */
	protected Short isRefesh;
	protected Integer refeshTime;
	protected Short showEffect;
	protected String memo;
	/**
	 * A String, unlike the Short flags above. getByAlias(alias, isEnabled) compares against this
	 * value.
	 */
	protected String isEnabled;
	/**
	 * needPage and pageLimit are both kept as strings; nothing here parses them.
	 */
	protected String needPage;
	protected String pageLimit;
	/**
	 * Tenant that owns the column.
	 */
	protected String tenantId;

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

	public Long getCatalog() {
		return catalog;
	}

	public void setCatalog(Long catalog) {
		this.catalog = catalog;
	}

	public Short getColType() {
		return colType;
	}

	public void setColType(Short colType) {
		this.colType = colType;
	}

	public Short getDataMode() {
		return dataMode;
	}

	public void setDataMode(Short dataMode) {
		this.dataMode = dataMode;
	}

	public String getDataFrom() {
		return dataFrom;
	}

	public void setDataFrom(String dataFrom) {
		this.dataFrom = dataFrom;
	}

	public String getDsAlias() {
		return dsAlias;
	}

	public void setDsAlias(String dsAlias) {
		this.dsAlias = dsAlias;
	}

	public String getDsName() {
		return dsName;
	}

	public void setDsName(String dsName) {
		this.dsName = dsName;
	}

	public String getColHeight() {
		return colHeight;
	}

	public void setColHeight(String colHeight) {
		this.colHeight = colHeight;
	}

	public String getColUrl() {
		return colUrl;
	}

	public void setColUrl(String colUrl) {
		this.colUrl = colUrl;
	}

	public String getTemplateHtml() {
		return templateHtml;
	}

	public void setTemplateHtml(String templateHtml) {
		this.templateHtml = templateHtml;
	}

	public Short getIsPublic() {
		return isPublic;
	}

	public void setIsPublic(Short isPublic) {
		this.isPublic = isPublic;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public Short getIsRefesh() {
		return isRefesh;
	}

	public void setIsRefesh(Short isRefesh) {
		this.isRefesh = isRefesh;
	}

	public Integer getRefeshTime() {
		return refeshTime;
	}

	public void setRefeshTime(Integer refeshTime) {
		this.refeshTime = refeshTime;
	}

	public Short getShowEffect() {
		return showEffect;
	}

	public void setShowEffect(Short showEffect) {
		this.showEffect = showEffect;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getIsEnabled() {
		return isEnabled;
	}

	public void setIsEnabled(String isEnabled) {
		this.isEnabled = isEnabled;
	}

	public String getNeedPage() {
		return needPage;
	}

	public void setNeedPage(String needPage) {
		this.needPage = needPage;
	}

	public String getPageLimit() {
		return pageLimit;
	}

	public void setPageLimit(String pageLimit) {
		this.pageLimit = pageLimit;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}
}
