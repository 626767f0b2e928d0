// Stand-in for the form service's custom query API: the query of alias A is the setting
// form.custom-query.A (an SQL SELECT), run on the program's data source.
package com.lc.ibps.form.api.impl;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.form.api.ICustomQueryService;

@Service
public class CustomQueryServiceImpl implements ICustomQueryService {

	@Resource
	private JdbcTemplate jdbcTemplate;

	@Override
	public APIResult<List<Object>> getAllDataByAlias(String alias) {
		APIResult<List<Object>> result = new APIResult<>();
		String sql = AppUtil.getProperty("form.custom-query." + alias);
		if (sql == null) {
			result.setState(404);
			result.setCause("未定义的自定义查询：" + alias);
			return result;
		}
		try {
			result.setData(new ArrayList<>(jdbcTemplate.queryForList(sql)));
		} catch (RuntimeException e) {
			result.setState(500);
			result.setCause(e.getMessage());
		}
		return result;
	}
}
