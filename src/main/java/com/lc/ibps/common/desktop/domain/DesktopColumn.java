/*
 * Domain service for desktop columns that seeds the table from a classpath XML catalog and one
 * ".ftl" template file per column, and rejects saves that would duplicate an alias. getSysList
 * reads the catalog entries. initTemplate turns each entry into a new record, loads its template
 * body and creates it for a tenant. initDesktopColumn decides whether to seed at all, or first
 * deletes stored records that share a catalog alias. DAOs and the repository are fetched from the
 * application context on first use and kept in fields.
 */
package com.lc.ibps.common.desktop.domain;

import cn.hutool.core.io.resource.ClassPathResource;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.FileUtil;
import com.lc.ibps.base.core.util.JAXBUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.desktop.entity.DesktopColumns;
import com.lc.ibps.common.desktop.entity.ObjectFactory;
import com.lc.ibps.common.desktop.persistence.dao.DesktopColumnDao;
import com.lc.ibps.common.desktop.persistence.dao.DesktopColumnQueryDao;
import com.lc.ibps.common.desktop.persistence.entity.DesktopColumnPo;
import com.lc.ibps.common.desktop.repository.DesktopColumnRepository;
import com.lc.ibps.common.desktop.util.DesktopUtil;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class DesktopColumn extends AbstractDomain<String, DesktopColumnPo>  {

	private static final long serialVersionUID = 3426584473191552773L;

	private DesktopColumnDao desktopColumnDao;

	/**
	 * Resolved from the application context on the first call and cached in the field; the other
	 * DAO and repository accessors below follow the same pattern.
	 */
	private DesktopColumnDao desktopColumnDao() {
		if (desktopColumnDao == null) {
			desktopColumnDao=AppUtil.getBean(DesktopColumnDao.class);
		}
		return desktopColumnDao;
	}

	private DesktopColumnQueryDao desktopColumnQueryDao;

	private DesktopColumnQueryDao desktopColumnQueryDao() {
		if (desktopColumnQueryDao == null) {
			desktopColumnQueryDao=AppUtil.getBean(DesktopColumnQueryDao.class);
		}
		return desktopColumnQueryDao;
	}
	
	private DesktopColumnRepository desktopColumnRepository;
	
	private DesktopColumnRepository desktopColumnRepository() {
		if (desktopColumnRepository == null) {
			desktopColumnRepository = AppUtil.getBean(DesktopColumnRepository.class);
		}
		return desktopColumnRepository;
	}
	


	@Override
	protected void init() {

	}
	@Override
	public Class<DesktopColumnPo> getPoClass() {
		return DesktopColumnPo.class;
	}

	@Override
	protected IDao<String, DesktopColumnPo> getInternalDao() {
		return desktopColumnDao();
	}

	@Override
	protected IQueryDao<String, DesktopColumnPo> getInternalQueryDao() {
		return desktopColumnQueryDao();
	}

	@Override
	public String getInternalCacheName() {
		// The layout, manage and my-layout domains use the same cache name.
		return "ibps.desktop";
	}

	/**
	 * 初始化模板。
	 * 
	 * @param isForced 是否强制初始化。
	 * @throws Exception
	 */
	public void initDesktopColumn(boolean isForced) throws Exception{
		// Forced mode deletes each stored column whose alias appears in the catalog, then
		// recreates every catalog column. Stored columns with other aliases survive, and catalog
		// columns come back with template HTML freshly read from the classpath.
		if (isForced) {
			List<com.lc.ibps.common.desktop.entity.DesktopColumn> list = getSysList();
			for (int i = 0; i < list.size(); i++) {
				com.lc.ibps.common.desktop.entity.DesktopColumn desktopColumn = list.get(i);
				DesktopColumnPo sysDesktopColumn = new DesktopColumnPo();
				BeanUtils.copyNotNullProperties(sysDesktopColumn, desktopColumn);
				String alias = sysDesktopColumn.getAlias();
				DesktopColumnPo po = desktopColumnRepository().getByAlias(alias);
				if (BeanUtils.isNotEmpty(po)) {
					this.delete(po.getId());
				}
			}
			initTemplate(AppUtil.getSysTenantId());
		} else {
			// Unforced mode seeds only an empty table: any existing row, for example a count of 1,
			// makes the call return without changes.
			int count = desktopColumnRepository().getCounts();
			if (count > 0)
				return;
			initTemplate(AppUtil.getSysTenantId());
		}
		
	}

	/**
	 * 初始化模板。
	 * 
	 * @param tenantId 租户Id
	 * @throws Exception
	 */
	public void initTemplate(String tenantId) throws Exception {
		String templatePath = DesktopUtil.getDesktopTemplatePath();
		List<com.lc.ibps.common.desktop.entity.DesktopColumn> list = getSysList();
		for (int i = 0; i < list.size(); i++) {
			com.lc.ibps.common.desktop.entity.DesktopColumn desktopColumn = list.get(i);
			DesktopColumnPo sysDesktopColumn = new DesktopColumnPo();
			BeanUtils.copyNotNullProperties(sysDesktopColumn, desktopColumn);
			// For alias "news" and template path P, the resource read is P + "templates" +
			// separator + "news.ftl".
			String fileName = StringUtil.build(sysDesktopColumn.getAlias(), ".ftl");
			String path = StringUtil.build(templatePath, "templates", File.separator, fileName);
			InputStream is = new ClassPathResource(path).getStream();
			String templateHtml = FileUtil.readFile(is, "UTF-8", true);
			// Template body, tenant and the enabled flag "Y" are set after the copy, so they
			// override whatever the catalog entry held for those fields.
			sysDesktopColumn.setTemplateHtml(templateHtml);
			sysDesktopColumn.setTenantId(tenantId);
			sysDesktopColumn.setIsEnabled("Y");
			this.create(sysDesktopColumn);
		}
	}
	
	/**
	 * 取系统列。
	 * 
	 * @return 系统列列表。
	 * 
	 * @throws Exception 异常信息。
	 */
	private List<com.lc.ibps.common.desktop.entity.DesktopColumn> getSysList() throws Exception {
		String templatePath = DesktopUtil.getDesktopTemplatePath();
		String path = StringUtil.build(templatePath, "desktop.xml");
		DesktopColumns desktopColumns;
		// try-with-resources closes the catalog stream even when unmarshalling throws.
		try (InputStream is = new ClassPathResource(path).getStream()) {
			desktopColumns = (DesktopColumns) JAXBUtil.unmarshall(is, ObjectFactory.class);
		}
		return desktopColumns.getDesktopColumn();
	}
	
	/**
	 * 设置栏目的启用状态。
	 * 
	 * @param id 栏目Id
	 * @param isEnabled 是否启用
	 */
	public void setEnable(String id, String isEnabled) {
		//为方便后续处理，此处先对表加上排他锁:
		desktopColumnRepository().setForUpdate();
		DesktopColumnPo po = desktopColumnRepository().get(id);
		// The for-update setting is cleared right after the single read, before the enabled flag
		// is changed and saved.
		desktopColumnRepository().removeForUpdate();
		po.setIsEnabled(isEnabled);
		update(po);
	}
	
	@Override
	public void save(DesktopColumnPo desktopColumnPo){
		// Alias must be unique. A stored record with the same alias is accepted only when it has
		// the same id as the one being saved. A new record with a null id therefore throws
		// whenever any match exists.
		DesktopColumnPo po = desktopColumnRepository().getByAlias(desktopColumnPo.getAlias());
		if (BeanUtils.isNotEmpty(po)) {
			if (!po.getId().equals(desktopColumnPo.getId())) {
				throw new BaseException(StateEnum.ERROR_SYSTEM_ALIAS_ALREADY_EXISTS.getCode(), StateEnum.ERROR_SYSTEM_ALIAS_ALREADY_EXISTS.getText(), new Object[0]);
			}
		}
		super.save(desktopColumnPo);
	}
		
	
}
