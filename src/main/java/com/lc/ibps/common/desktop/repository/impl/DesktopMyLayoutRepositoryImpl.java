/*
 * Resolves a user's desktop layout for a system alias, preferring the user's stored layout record
 * and falling back to layouts from the desktop management repository and finally to a template
 * bundled on the classpath. Each lookup first fetches the record matching the system alias and
 * user id through the named query getIdBySysAliasUserId. Where the full record is needed, it then
 * loads the record again by its id through the inherited get. The three collaborators are injected
 * lazily, so they are resolved at first use rather than when this bean is created.
 */
package com.lc.ibps.common.desktop.repository.impl;

import cn.hutool.core.io.resource.ClassPathResource;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.FileUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.desktop.domain.DesktopMyLayout;
import com.lc.ibps.common.desktop.persistence.dao.DesktopMyLayoutQueryDao;
import com.lc.ibps.common.desktop.persistence.entity.DesktopColumnPo;
import com.lc.ibps.common.desktop.persistence.entity.DesktopMyLayoutPo;
import com.lc.ibps.common.desktop.repository.DesktopColumnRepository;
import com.lc.ibps.common.desktop.repository.DesktopManageRepository;
import com.lc.ibps.common.desktop.repository.DesktopMyLayoutRepository;
import com.lc.ibps.common.desktop.util.DesktopUtil;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class DesktopMyLayoutRepositoryImpl  extends AbstractRepository<String, DesktopMyLayoutPo, DesktopMyLayout> implements DesktopMyLayoutRepository {
    @Resource
    @Lazy
	private DesktopMyLayoutQueryDao desktopMyLayoutQueryDao;
    @Resource
    @Lazy
    private DesktopManageRepository desktopManageRepository;
    @Resource
    @Lazy
    private DesktopColumnRepository desktopColumnRepository;

	@Override
	public Class<DesktopMyLayoutPo> getPoClass() {
		return DesktopMyLayoutPo.class;
	}

	@Override
	protected IQueryDao<String, DesktopMyLayoutPo> getQueryDao() {
		return this.desktopMyLayoutQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		// Cache region name reported to the base repository for this repository's cached records.
		return "ibps.desktop";
	}

	/**
	 * Returns the first non-empty HTML in a fixed order: the user's stored templateHtml, then the
	 * layout the management repository finds the user has rights to, then its default manager
	 * layout, then the classpath template. For example, a user with no stored layout and no
	 * rights-based layout gets the manager default when that is non-empty.
	 */
	@Override
	public String getMyDesktop(String systemAlias, String userId){
		//获取符合条件的模板 my_layout
		DesktopMyLayoutPo desktopMyLayoutPo = desktopMyLayoutQueryDao.getByKey("getIdBySysAliasUserId", b().a("sysAlias", systemAlias).a("userId", userId).p());
		DesktopMyLayoutPo desktopMyLayout =transferPo(desktopMyLayoutPo);
		
		if(BeanUtils.isNotEmpty(desktopMyLayout)){
			//my_layout存在布局，返回templateHtml
			return desktopMyLayout.getTemplateHtml();
		}
		
		// Reached only when the user has no stored layout for this alias; this lookup takes only
		// the user id, not the system alias.
		String html = desktopManageRepository.getHasRightsLayout(userId);
		if(BeanUtils.isNotEmpty(html)){
			//my_layout不存在布局，layout存在布局，返回templateHtml
			return html;
		}
		
		html = desktopManageRepository.getDefaultManagerLayout();
		if(BeanUtils.isNotEmpty(html)) {
			return html;
		}
		
		if(BeanUtils.isEmpty(html)){
			//默认布局
			html = defaultDesktopLayout();
		}

		return html;
	}

	/**
	 * Joins the desktop template path, the templates folder, the platform separator and the file
	 * name, then reads that classpath resource as UTF-8 text.
	 */
	private String defaultDesktopLayout() {
		//默认布局
		String path = StringUtil.build(DesktopUtil.getDesktopTemplatePath(),"templates",File.separator,"defaultDeskTopPages.ftl");
		InputStream is = new ClassPathResource(path).getStream();
		return FileUtil.readFile(is,"UTF-8", true);
	}
	/**
	 * Unlike getMyDesktop, loads the full record by id and rewrites its designHtml through the
	 * column repository's parser using the given columns. When no record exists, it returns an
	 * unsaved default instead, and that default is not passed through the parser.
	 */
	@Override
	public DesktopMyLayoutPo getLayout(String systemAlias, String userId, List<DesktopColumnPo> columnList){
		
		//获取符合条件的模板 my_layout
		DesktopMyLayoutPo desktopMyLayoutPo = desktopMyLayoutQueryDao.getByKey("getIdBySysAliasUserId", b().a("sysAlias", systemAlias).a("userId", userId).p());
		DesktopMyLayoutPo desktopMyLayout = BeanUtils.isEmpty(desktopMyLayoutPo)? null : get(desktopMyLayoutPo.getId());
		
		if(BeanUtils.isEmpty(desktopMyLayout)){
			//如果为空则赋予默认值
			return getDefaultDesktopMyLayout();
		}
		
		desktopMyLayout.setDesignHtml(desktopColumnRepository.parserDesignHtml(desktopMyLayout.getDesignHtml(), columnList));
		return desktopMyLayout;
	}
	
	/**
	 * The returned object has no id and is not persisted; only designHtml is set, from the
	 * management repository's default.
	 */
	private DesktopMyLayoutPo getDefaultDesktopMyLayout() {
		
		DesktopMyLayoutPo desktopMyLayout = new DesktopMyLayoutPo();
		desktopMyLayout.setDesignHtml(desktopManageRepository.getDefaultDesignHtml());
		
		return desktopMyLayout;
	}
	/**
	 * Returns null rather than a default when the user has no record for this alias.
	 */
	@Override
	public DesktopMyLayoutPo getMyLayout(String systemAlias, String userId) {
		//获取符合条件的模板 my_layout
		DesktopMyLayoutPo desktopMyLayoutPo = desktopMyLayoutQueryDao.getByKey("getIdBySysAliasUserId", b().a("sysAlias", systemAlias).a("userId", userId).p());
		
		return BeanUtils.isEmpty(desktopMyLayoutPo)? null : get(desktopMyLayoutPo.getId());
	}
	
	@Override
	public DesktopMyLayoutPo getBySysAliasUserId(String sysAlias, String userId) {
		DesktopMyLayoutPo desktopMyLayoutPo = desktopMyLayoutQueryDao.getByKey("getIdBySysAliasUserId", b().a("sysAlias", sysAlias).a("userId", userId).p());
		
		return BeanUtils.isEmpty(desktopMyLayoutPo)? null : get(desktopMyLayoutPo.getId());
	}
}
