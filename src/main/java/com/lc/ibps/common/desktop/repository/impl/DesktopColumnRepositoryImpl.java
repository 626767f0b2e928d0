/*
 * Desktop column repository over the query DAO, with cache name ibps.desktop. Its own logic
 * rewrites design markup: each column's name is placed after the opening tag that carries its
 * data-alias, replacing the text that stood there.
 */
package com.lc.ibps.common.desktop.repository.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.desktop.domain.DesktopColumn;
import com.lc.ibps.common.desktop.persistence.dao.DesktopColumnQueryDao;
import com.lc.ibps.common.desktop.persistence.entity.DesktopColumnPo;
import com.lc.ibps.common.desktop.repository.DesktopColumnRepository;

@Repository
public class DesktopColumnRepositoryImpl extends AbstractRepository<String, DesktopColumnPo, DesktopColumn> implements DesktopColumnRepository {

	/**
	 * 带 data-alias 的开始标签（组 1，别名为组 2）及其后的文字。
	 */
	private static final Pattern COLUMN_ELEMENT = Pattern.compile("(<[^>]*\\sdata-alias=\"([^\"]*)\"[^>]*>)[^<]*");

	@Resource
	@Lazy
	private DesktopColumnQueryDao desktopColumnQueryDao;

	@Override
	public Class<DesktopColumnPo> getPoClass() {
		return DesktopColumnPo.class;
	}

	@Override
	protected IQueryDao<String, DesktopColumnPo> getQueryDao() {
		return desktopColumnQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.desktop";
	}

	@Override
	public DesktopColumnPo getByAlias(String alias) {
		return desktopColumnQueryDao.getByAlias(alias);
	}

	@Override
	public Integer getCounts() {
		return desktopColumnQueryDao.getCounts();
	}

	@Override
	public String parserDesignHtml(String designHtml, List<DesktopColumnPo> columnList) {
		// Null markup comes back as null. columnList must be non-null, because the loop reads it.
		if (designHtml == null) {
			return null;
		}
		Map<String, String> names = new HashMap<>();
		for (DesktopColumnPo column : columnList) {
			// If two columns share an alias, the later column's name wins, because put overwrites
			// the earlier entry.
			names.put(column.getAlias(), column.getName());
		}
		Matcher matcher = COLUMN_ELEMENT.matcher(designHtml);
		StringBuffer sb = new StringBuffer();
		// For <div class="c" data-alias="news">Old</div> and a column news named Latest, group 1
		// is the opening tag and group 2 is news, so the result is <div class="c"
		// data-alias="news">Latest</div>. An alias not in the map empties the text. The attribute
		// must be preceded by whitespace and double-quoted to match.
		while (matcher.find()) {
			String name = names.getOrDefault(matcher.group(2), "");
			// quoteReplacement stops $ or backslashes in names or markup from being read as group
			// references.
			matcher.appendReplacement(sb, Matcher.quoteReplacement(matcher.group(1) + name));
		}
		return matcher.appendTail(sb).toString();
	}
}
