/*
 * Read-side MyBatis DAO for NewsPo records. It adds three lookups that each call findByKey with a
 * mapped statement name and a parameter built from the caller's arguments.
 */
package com.lc.ibps.common.system.persistence.dao.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.system.persistence.dao.NewsQueryDao;
import com.lc.ibps.common.system.persistence.entity.NewsPo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：新闻 DaoImpl接口
 * </pre>
 */
@Repository
public class NewsQueryDaoImpl extends MyBatisQueryDaoImpl<String, NewsPo> implements NewsQueryDao{
	private static final long serialVersionUID = -3616842383721100409L;

	@Override
	public String getNamespace() {
		return NewsPo.class.getName();
	}

	/**
	 * Wraps depId in a map under the key depId, the name the getListByOrg statement reads.
	 */
	@Override
	public List<NewsPo> getListByOrg(String depId) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("depId", depId);
		return this.findByKey("getListByOrg", map);
	}

	/**
	 * Passes groupMap through unchanged as the statement parameter, with pageBean for paging.
	 */
	@Override
	public List<NewsPo> findByIdAndPublic(Map<String, String> groupMap, Page pageBean) {
		return findByKey("findByIdAndPublic", groupMap, pageBean);
	}

    /**
     * Builds the parameter with b(), a("userId", currentUserId) and p(), then runs the
     * findNotPublicNewsOutOfUser statement with it.
     */
    @Override
    public List<NewsPo> findNotPublicNewsOutOfUser(String currentUserId) {
        return this.findByKey("findNotPublicNewsOutOfUser", b().a("userId", currentUserId).p());
    }
}
