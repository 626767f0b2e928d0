/*
 * Records which departments may read a news item, and looks up the news an organization may read.
 * Saving splits a comma separated department list into one rights record per department and
 * creates each through the domain object. Both lookups pass straight to the repository, one
 * returning a single string and the other a list.
 */
package com.lc.ibps.common.system.service.impl;

import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.common.system.domain.NewsRights;
import com.lc.ibps.common.system.persistence.entity.NewsRightsPo;
import com.lc.ibps.common.system.repository.NewsRightsRepository;
import com.lc.ibps.common.system.service.INewsRightsService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service("iNewsRightsService")
public class INewsRightsImpl implements INewsRightsService{

	 @Resource
	 @Lazy
	 private NewsRightsRepository newsRightsRepository;
	 @Resource
	 @Lazy
	 private NewsRights newsRightsDomain;

	 /**添加公告和部门权限分配关系**/
	@Override
	public void saveNewsRights(String deptIdStr, String newsId) {
		// A null or empty list creates nothing. Pieces are not trimmed, so "d1,d2" makes two
		// records for the same news id.
		if (StringUtil.isNotEmpty(deptIdStr)) {
			String[] deptIds = deptIdStr.split(",");
			for (String deptId : deptIds) {
				NewsRightsPo newsRightsPo = new NewsRightsPo();
				newsRightsPo.setDeptId(deptId);
				newsRightsPo.setNewsId(newsId);
				newsRightsDomain.create(newsRightsPo);
			}
		}
	}

	/**根据用户组织ID查询可以查阅的公告ID**/
	 @Override
	 public String getNewsIdStr(String orgId) {
		return newsRightsRepository.getNewsIdStr(orgId);
	 }

	@Override
	public List<String> getNewsIdList(String orgId) {
		return newsRightsRepository.getNewsIdList(orgId);
	}
}
