package com.lc.ibps.common.desktop.entity;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds fields directly rather than through the getters, so the null-to-0 default in
 * getIsRefesh never reaches the XML. The annotated field names are the attribute names, including
 * the spelling "isRefesh" and "refeshTime".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "desktopColumn")
public class DesktopColumn {

	/**
	 * 栏位名称.
	 */
	@XmlAttribute(name = "name", required = true)
	protected String name;
	/**
	 * 栏位别名.
	 */
	@XmlAttribute(name = "alias", required = true)
	protected String alias;
	/**
	 * 所属分类.
	 */
	@XmlAttribute(name = "catalog")
	protected Long catalog;
	/**
	 * 栏位类型
	 */
	@XmlAttribute(name = "colType", required = true)
	protected short colType;
	/**
	 * 获取数据方式
	 */
	@XmlAttribute(name = "dataMode", required = true)
	protected short dataMode;
	/**
	 * 栏位内容的获取方式.
	 */
	@XmlAttribute(name = "dataFrom")
	protected String dataFrom;
	/**
	 * 数据源别名.
	 */
	@XmlAttribute(name = "dsAlias")
	protected String dsAlias;
	/**
	 * 数据源名称.
	 */
	@XmlAttribute(name = "dsName")
	protected String dsName;
	/**
	 * 高度.
	 */
	@XmlAttribute(name = "colHeight")
	protected String colHeight;
	/**
	 * 抛出的门户栏位的url.
	 */
	@XmlAttribute(name = "colUrl")
	protected String colUrl;
	/**
	 * 模板.
	 */
	@XmlAttribute(name = "templateHtml")
	protected String templateHtml;
	/**
	 * 是否公共的.
	 */
	@XmlAttribute(name = "isPublic", required = true)
	protected short isPublic;
	/**
	 * 分组id.
	 */
	@XmlAttribute(name = "groupId")
	protected String groupId;
	/**
	 *是否刷新.
	 */
	@XmlAttribute(name = "isRefesh")
	protected Short isRefesh;
	/**
	 * 定时刷新时间.
	 */
	@XmlAttribute(name = "refeshTime")
	protected Integer refeshTime;
	/**
	 * 效果.
	 */
	@XmlAttribute(name = "showEffect", required = true)
	protected short showEffect;
	/**
	 * 备注.
	 */
	@XmlAttribute(name = "memo")
	protected String memo;
	/**
	 * 生效状态(Y=生效,N=失效).
	 */
	@XmlAttribute(name = "isEnabled")
	protected String isEnabled;
	
	/**
	 * 是否需要分页.
	 */
	@XmlAttribute(name = "needPage")
	protected String needPage;
	
	/**
	 * 分页查询条数.
	 */
	@XmlAttribute(name = "pageLimit")
	protected String pageLimit;

	

	
	/**
	 * 获取 属性 name 的值.
	 *
	 * 
	 * @return String
	 */
	public String getName() {
		// Required attributes such as name only mark the schema. When a document omits one,
		// unmarshalling still leaves the field null.
		return name;
	}

	/**
	 * 设置 属性name的值.
	 *
	 * 
	 * @param value
	 *            String
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * 获取 属性 alias 的值.
	 *
	 * 
	 * @return String
	 */
	public String getAlias() {
		return alias;
	}

	/**
	 * 设置 属性alias的值.
	 *
	 * 
	 * @param value
	 *            String
	 */
	public void setAlias(String value) {
		this.alias = value;
	}

	/**
	 * 获取 属性 catalog 的值.
	 *
	 * 
	 * @return Long
	 */
	public Long getCatalog() {
		return catalog;
	}

	/**
	 * 设置 属性catalog的值.
	 *
	 * 
	 * @param value
	 *            Long
	 */
	public void setCatalog(Long value) {
		this.catalog = value;
	}

	/**
	 * 获取 属性 colType 的值.
	 *
	 * 
	 * @return short
	 */
	public short getColType() {
		return colType;
	}

	/**
	 * 设置 属性colType的值.
	 *
	 * 
	 * @param value
	 *            short
	 */
	public void setColType(short value) {
		this.colType = value;
	}

	/**
	 * 获取 属性 dataMode 的值.
	 *
	 * 
	 * @return short
	 */
	public short getDataMode() {
		return dataMode;
	}

	/**
	 * 设置 属性dataMode的值.
	 *
	 * 
	 * @param value
	 *            short
	 */
	public void setDataMode(short value) {
		this.dataMode = value;
	}

	/**
	 * 获取 属性 dataFrom 的值.
	 *
	 * 
	 * @return String
	 */
	public String getDataFrom() {
		return dataFrom;
	}

	/**
	 * 设置 属性dataFrom的值.
	 *
	 * 
	 * @param value
	 *            String
	 */
	public void setDataFrom(String value) {
		this.dataFrom = value;
	}

	/**
	 * @return the dsAlias
	 */
	public String getDsAlias() {
		return dsAlias;
	}

	/**
	 * @param dsAlias the dsAlias to set
	 */
	public void setDsAlias(String dsAlias) {
		this.dsAlias = dsAlias;
	}

	/**
	 * 获取 属性 dsName 的值.
	 *
	 * 
	 * @return String
	 */
	public String getDsName() {
		return dsName;
	}

	/**
	 * 设置 属性dsName的值.
	 *
	 * 
	 * @param value
	 *            String
	 */
	public void setDsName(String value) {
		this.dsName = value;
	}

	/**
	 * 获取 属性 colHeight 的值.
	 *
	 * 
	 * @return String
	 */
	public String getColHeight() {
		return colHeight;
	}

	/**
	 * 设置 属性colHeight的值.
	 *
	 * 
	 * @param value
	 *            String
	 */
	public void setColHeight(String value) {
		this.colHeight = value;
	}

	/**
	 * 获取 属性 colUrl 的值.
	 *
	 * 
	 * @return String
	 */
	public String getColUrl() {
		return colUrl;
	}

	/**
	 * 设置 属性colUrl的值.
	 *
	 * 
	 * @param value
	 *            String
	 */
	public void setColUrl(String value) {
		this.colUrl = value;
	}

	/**
	 * 获取 属性 templateHtml 的值.
	 *
	 * 
	 * @return String
	 */
	public String getTemplateHtml() {
		return templateHtml;
	}

	/**
	 * 设置 属性templateHtml的值.
	 *
	 * 
	 * @param value
	 *            String
	 */
	public void setTemplateHtml(String value) {
		this.templateHtml = value;
	}

	/**
	 * 获取 属性 isPublic 的值.
	 *
	 * 
	 * @return short
	 */
	public short getIsPublic() {
		return isPublic;
	}

	/**
	 * 设置 属性isPublic的值.
	 *
	 * 
	 * @param value
	 *            short
	 */
	public void setIsPublic(short value) {
		this.isPublic = value;
	}

	/**
	 * 获取 属性 groupId 的值.
	 *
	 * 
	 * @return String
	 */
	public String getGroupId() {
		return groupId;
	}

	/**
	 * 设置 属性groupId的值.
	 *
	 * 
	 * @param value
	 *            String
	 */
	public void setGroupId(String value) {
		this.groupId = value;
	}

	/**
	 * 获取 属性 isRefesh 的值，未设置时返回0.
	 *
	 * 
	 * @return short
	 */
	public short getIsRefesh() {
		// A column with no isRefesh attribute reads as 0 here, so callers get a primitive and
		// never unbox a null.
		if(isRefesh == null){
			return 0;
		}
		return isRefesh;
	}

	/**
	 * 设置 属性isRefesh的值.
	 *
	 * 
	 * @param value
	 *            Short
	 */
	public void setIsRefesh(Short value) {
		this.isRefesh = value;
	}

	/**
	 * 获取 属性 refeshTime 的值.
	 *
	 * 
	 * @return Integer
	 */
	public Integer getRefeshTime() {
		return refeshTime;
	}

	/**
	 * 设置 属性refeshTime的值.
	 *
	 * 
	 * @param value
	 *            Integer
	 */
	public void setRefeshTime(Integer value) {
		this.refeshTime = value;
	}

	/**
	 * 获取 属性 showEffect 的值.
	 *
	 * 
	 * @return short
	 */
	public short getShowEffect() {
		return showEffect;
	}

	/**
	 * 设置 属性showEffect的值.
	 *
	 * 
	 * @param value
	 *            short
	 */
	public void setShowEffect(short value) {
		this.showEffect = value;
	}

	/**
	 * 获取 属性 memo 的值.
	 *
	 * 
	 * @return String
	 */
	public String getMemo() {
		return memo;
	}

	/**
	 * 设置 属性memo的值.
	 *
	 * 
	 * @param value
	 *            String
	 */
	public void setMemo(String value) {
		this.memo = value;
	}

	/**
	 * @return the isEnabled
	 */
	public String getIsEnabled() {
		return isEnabled;
	}

	/**
	 * @param isEnabled the isEnabled to set
	 */
	public void setIsEnabled(String isEnabled) {
		this.isEnabled = isEnabled;
	}

	/**
	 * needPage is kept as the raw attribute text. Callers parse it themselves, and it is null when
	 * the attribute is absent.
	 */
	public String getNeedPage() {
		return needPage;
	}

	public void setNeedPage(String needPage) {
		this.needPage = needPage;
	}

	/**
	 * pageLimit is a String, not a number. A value like "10" must be parsed by the caller, and a
	 * non-numeric value is not rejected when it is read in.
	 */
	public String getPageLimit() {
		return pageLimit;
	}

	public void setPageLimit(String pageLimit) {
		this.pageLimit = pageLimit;
	}
}
