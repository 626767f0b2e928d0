/*
 * Read queries for announcements: by organization, a paged lookup driven by a group map, and
 * non-public ones outside a given user.
 */
package com.lc.ibps.common.system.persistence.dao;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.system.persistence.entity.NewsPo;
import java.util.List;
import java.util.Map;

/**
 * 公告 查询Dao接口
 */
public interface NewsQueryDao extends IQueryDao<String, NewsPo> {

	List<NewsPo> getListByOrg(String depId);

	List<NewsPo> findByIdAndPublic(Map<String, String> groupMap, Page pageBean);

	List<NewsPo> findNotPublicNewsOutOfUser(String currentUserId);
}
