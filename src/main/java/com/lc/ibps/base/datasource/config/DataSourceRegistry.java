/*
 * Each non-default lookup queries the definition service again and builds a new
 * DriverManagerDataSource, which opens a plain JDBC connection on every getConnection, with no
 * pooling or caching here. getFilterField reports DataSourceVo's fields by reflection.
 */
package com.lc.ibps.base.datasource.config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.stereotype.Component;

import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.api.common.ds.model.DataSourceModel;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.datasource.config.entity.DataSourceVo;
import com.lc.ibps.base.db.model.DefaultQueryFilter;

/**
 * 数据源登记：按别名给出数据源。程序自己的数据源在别名 datasource.default.alias（默认 dataSource_Default）
 * 或空别名下，其余按别名取数据源记录（api 的 IDataSourceDefService.query）建立。
 */
@Component("dataSourceDef")
public class DataSourceRegistry implements IDataSourceDefService {

	@Resource
	private DataSource dataSource;

	/**
	 * ObjectProvider keeps the api service optional: with no such bean, every non-default alias
	 * counts as missing and getDataSource throws.
	 */
	@Autowired
	private ObjectProvider<com.lc.ibps.api.common.ds.service.IDataSourceDefService> dsDefService;

	public String getDefaultAlias() {
		return AppUtil.getProperty("datasource.default.alias", "dataSource_Default");
	}

	public DataSource getDataSource(String alias) {
		// e.g. with the property unset, null, "" and "dataSource_Default" all return the injected
		// bean.
		if (StringUtil.isEmpty(alias) || alias.equals(getDefaultAlias())) {
			return dataSource;
		}
		DataSourceVo vo = getDataSourceVo(alias);
		if (vo == null) {
			throw new BaseException("数据源[" + alias + "]不存在");
		}
		// Settings come straight from the record; the driver class is set only when given,
		// otherwise DriverManager picks one from the URL.
		DriverManagerDataSource ds = new DriverManagerDataSource(vo.getUrl(), vo.getUsername(), vo.getPassword());
		if (StringUtil.isNotEmpty(vo.getDriverClassName())) {
			ds.setDriverClassName(vo.getDriverClassName());
		}
		return ds;
	}

	private DataSourceVo getDataSourceVo(String alias) {
		com.lc.ibps.api.common.ds.service.IDataSourceDefService service = dsDefService.getIfAvailable();
		if (service == null) {
			return null;
		}
		DefaultQueryFilter filter = new DefaultQueryFilter();
		filter.setPage(null);
		filter.addFilterWithRealValue("ALIAS_", alias, alias, QueryOP.EQUAL);
		List<DataSourceModel> models = service.query(filter);
		// No match gives null, which getDataSource turns into a BaseException naming the alias.
		if (models.isEmpty()) {
			return null;
		}
		// When several records share an alias, the first one returned wins.
		DataSourceModel model = models.get(0);
		DataSourceVo vo = new DataSourceVo();
		vo.setAlias(model.getAlias());
		vo.setDriverClassName(model.getDriverClassName());
		vo.setUrl(model.getUrl());
		vo.setUsername(model.getUsername());
		vo.setPassword(model.getPassword());
		return vo;
	}

	/**
	 * DataSourceVo 中除别名外的字段。
	 */
	@Override
	public Map<String, String> getFilterField() {
		Map<String, String> fields = new LinkedHashMap<>();
		// The JVM does not specify getDeclaredFields order; LinkedHashMap keeps whatever order it
		// returns.
		for (Field field : DataSourceVo.class.getDeclaredFields()) {
			// Static fields are skipped, so serialVersionUID is left out; each remaining field
			// maps to its simple type name, e.g. url to "String".
			if (!Modifier.isStatic(field.getModifiers()) && !"alias".equals(field.getName())) {
				fields.put(field.getName(), field.getType().getSimpleName());
			}
		}
		return fields;
	}
}
