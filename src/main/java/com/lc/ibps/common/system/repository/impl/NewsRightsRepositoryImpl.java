/*
 * Works out which news items an organization may read from rights rows stored per department.
 * getNewsIdList looks up the org through PartyEntityRepository and takes its dot-separated path.
 * It then asks getNewsIdsByDeptIds for the news ids tied to any department on that path, and
 * getNewsIdStr joins the result with commas. The path query carries @Cachable in region
 * "ibps.sys.short" and is called through the container bean rather than this, so the annotation
 * can apply. The remaining lookups pass one or two parameters to the inherited findByKey.
 */
package com.lc.ibps.common.system.repository.impl;

import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.cache.Cachable;
import com.lc.ibps.base.framework.helper.MapBuilder;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.system.domain.NewsRights;
import com.lc.ibps.common.system.persistence.dao.NewsRightsQueryDao;
import com.lc.ibps.common.system.persistence.entity.NewsRightsPo;
import com.lc.ibps.common.system.repository.NewsRightsRepository;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * <pre> 
 * 描述：新闻权限表 仓库接口实现类
 * </pre>
 */
@Repository
public class NewsRightsRepositoryImpl  extends AbstractRepository<String, NewsRightsPo, NewsRights> implements NewsRightsRepository{

	@Resource
	@Lazy
	private NewsRightsQueryDao newsRightsQueryDao;

	@Override
	public Class<NewsRightsPo> getPoClass() {
		return NewsRightsPo.class;
	}

	@Override
	protected IQueryDao<String, NewsRightsPo> getQueryDao() {
		return this.newsRightsQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.sys";
	}
	
	/**
	 * Optional injection: with no PartyEntityRepository bean the field stays null, yet
	 * getNewsIdList relies on it.
	 */
	@Autowired(required = false)
	@Lazy
	private PartyEntityRepository partyEntityRepository;
	
	@Override
	public List<NewsRightsPo> findByDeptId(String deptId) {
		// Same as calling the two-argument form with includeSub false.
		return this.findByDeptId(deptId, false);
	}
	
	@Override
	public List<NewsRightsPo> findByDeptId(String deptId, boolean includeSub) {
		// includeSub is sent as the string "true" or "false", not a Boolean, and the same key
		// serves as both statement names.
		return this.findByKey("findByDeptId", "findByDeptId", b().a("deptId", deptId).a("includeSub", Boolean.valueOf(includeSub).toString()).p());
	}


	/**
	 * 获取新闻列表
	 *
	 * @param orgId
	 * @return
	 */
	@Override
	public String getNewsIdStr(String orgId) {
		// An org with no readable news gives an empty string. The id order comes from a HashSet,
		// so it is not stable between calls.
		return String.join(",", getNewsIdList(orgId));
	}

	/**
	 * 获取新闻ID列表
	 *
	 * @param orgId
	 * @return
	 */
	@Override
	public List<String> getNewsIdList(String orgId) {
		Set<String> newsIdSet = new HashSet<String>();
		// Looked up only as an ORG party. An unknown id, or a party of another type, yields an
		// empty list rather than an error.
		PartyEntityPo orgEntity = partyEntityRepository.getByIdPartyType4Cache(orgId, PartyType.ORG.getValue());
		if(BeanUtils.isNotEmpty(orgEntity)){
			String path = orgEntity.getPath();
			// 根据组织path查询可查询的新闻
			NewsRightsRepository newsRightsRepository = AppUtil.getBean(NewsRightsRepository.class);
			Set<String> tmpNewsIds = newsRightsRepository.getNewsIdsByDeptIds(path);
			if(BeanUtils.isNotEmpty(tmpNewsIds)){
				// addAll copies the ids, so the returned list is not backed by the set that may be
				// cached.
				newsIdSet.addAll(tmpNewsIds);
			}
		}
		return new ArrayList<String>(newsIdSet);
	}
	
	@Override
	@Cachable(region = "ibps.sys.short")
	public Set<String> getNewsIdsByDeptIds(String path) {
		// Splits on a literal dot: "a.b.c" gives ["a","b","c"]. A null path fails here.
		String[] orgIds = path.split(StringUtil.build("\\", "."));
		Set<String> newsIdSet = new HashSet<String>();
		// The last segment is the org itself and is always sent as lastDeptId; for "a.b.c" that is
		// "c".
		MapBuilder m = b().a("lastDeptId", orgIds[orgIds.length - 1]);
		// Ancestors are sent as deptIds only when they exist: "a.b.c" adds ["a","b"], while a
		// one-segment path "a" sends lastDeptId alone.
		if (orgIds.length > 1) {
			String[] orgIds0 = new String[orgIds.length - 1];
			System.arraycopy(orgIds, 0, orgIds0, 0, orgIds.length - 1);
			m.a("deptIds", orgIds0);
		}
		List<NewsRightsPo> newsRightsPos = this.findByKey("findByDeptIds", "findByDeptIds", m.p());
		// A null or empty result leaves an empty set, never null, and a news id granted to several
		// departments appears once.
		if (CollectionUtils.isNotEmpty(newsRightsPos)) {
			for (NewsRightsPo newsRightsPo : newsRightsPos) {
				newsIdSet.add(newsRightsPo.getNewsId());
			}
		}
		return newsIdSet;
	}

	/**
	 * 根据新闻Id获取NewsRight信息
	 *
	 * @param newsId
	 * @return
	 */
	@Override
	public List<NewsRightsPo> findByNewsId(String newsId) {
		// Same key for both statement names, with newsId as the only parameter.
		return this.findByKey("findByNewsId", "findByNewsId", b().a("newsId", newsId).p());
	}

}
