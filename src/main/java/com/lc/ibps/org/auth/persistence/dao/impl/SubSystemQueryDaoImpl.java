/*
 * Read queries for subsystems, with statements named under SubSystemPo. It offers alias-existence
 * counts (with an optional id), a single lookup by alias, and a path-prefix search. Both alias
 * checks run one shared statement.
 */
package com.lc.ibps.org.auth.persistence.dao.impl;

import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.auth.persistence.dao.SubSystemQueryDao;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class SubSystemQueryDaoImpl extends MyBatisQueryDaoImpl<String, SubSystemPo> implements SubSystemQueryDao {
    private static final long serialVersionUID = 5699723372452046048L;


    public String getNamespace() {
        return SubSystemPo.class.getName();
    }


    /**
     * 根据别名判断子系统是否存在
     */
	@Override
	public Integer isAliasExist(String alias) {
		// Delegates with a null id, so both overloads run the same isAliasExist statement.
		return this.isAliasExist(alias, null);
	}

	/**
	 * 根据别名判断子系统是否存在, 可用于更新时的判断
	 */
	@Override
	public Integer isAliasExist(String alias, String id) {
		// id is put into the map even when it is null, so the map always carries both keys and the
		// single-argument overload can reuse this path.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("alias", alias);
		map.put("id", id); // 用于更新时判断
		return countByKey("isAliasExist", map);
	}

	@Override
	public SubSystemPo getByAlias(String alias) {
		return this.getByKey("getByAlias", alias);
	}

	@Override
	public List<SubSystemPo> findByPath(String path) {
		// Appends "%" to the path, the same prefix pattern used by the resources path search.
		return findByKey("findByPath", StringUtil.build(path, "%"));
	}

}
