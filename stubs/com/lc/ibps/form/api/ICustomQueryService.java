// Stand-in for the form service's custom query API, which this program only calls.
package com.lc.ibps.form.api;

import java.util.List;

import com.lc.ibps.cloud.entity.APIResult;

/**
 * 自定义查询服务。
 */
public interface ICustomQueryService {

	/**
	 * 别名所指查询的全部行。
	 */
	APIResult<List<Object>> getAllDataByAlias(String alias);
}
