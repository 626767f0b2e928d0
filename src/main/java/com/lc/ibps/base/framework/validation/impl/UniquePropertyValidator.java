/*
 * Checks a persisted object against a uniqueness rule before insert or update, and throws
 * BaseException naming each column and its value when a duplicate is found. Set the rule first,
 * and either a repository or a function for the operation; with no rule, every check passes.
 * Insert and update share one path and differ only in which function they pass on.
 */
package com.lc.ibps.base.framework.validation.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

import org.springframework.beans.BeanWrapperImpl;
import org.springframework.data.util.Pair;

import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.base.framework.table.model.Column;

/**
 * 新建、更新前检查唯一性约束，重复时抛出异常。
 * 默认以仓库查询各列同值的记录，主键不同者为重复；可为新建、更新另给判断，
 * 其入参为含 "data"（持久化对象）的 Map，返回 (是否重复, 对象)。
 */
public class UniquePropertyValidator {

	private UniquePropertyValidation validation;
	private IRepository<?, ?, ?> repository;
	private Function<Object, Pair<Boolean, Object>> existInDBExecutionForInsert;
	private Function<Object, Pair<Boolean, Object>> existInDBExecutionForUpdate;

	public void setValidation(UniquePropertyValidation validation) {
		this.validation = validation;
	}

	public void setRepository(IRepository<?, ?, ?> repository) {
		this.repository = repository;
	}

	public void setExistInDBExecutionForInsert(Function<Object, Pair<Boolean, Object>> existInDBExecutionForInsert) {
		this.existInDBExecutionForInsert = existInDBExecutionForInsert;
	}

	public void setExistInDBExecutionForUpdate(Function<Object, Pair<Boolean, Object>> existInDBExecutionForUpdate) {
		this.existInDBExecutionForUpdate = existInDBExecutionForUpdate;
	}

	public void validateForInsert(AbstractPo<?> po) {
		validate(po, existInDBExecutionForInsert);
	}

	public void validateForUpdate(AbstractPo<?> po) {
		validate(po, existInDBExecutionForUpdate);
	}

	/**
	 * When a function is given for the operation, only its answer counts and the repository is not
	 * queried. Its first value must be non-null, since it is unboxed to boolean, and its second
	 * value is ignored.
	 */
	private void validate(AbstractPo<?> po, Function<Object, Pair<Boolean, Object>> execution) {
		if (validation == null) {
			return;
		}
		boolean exists;
		if (execution != null) {
			Map<String, Object> map = new HashMap<>();
			map.put("data", po);
			exists = execution.apply(map).getFirst();
		} else {
			exists = existsInRepository(po);
		}
		if (exists) {
			StringBuilder text = new StringBuilder();
			// Message example: columns with comments Name and Code and values A and 7 give
			// Name[A]Code[7], followed by the fixed suffix.
			BeanWrapperImpl bean = new BeanWrapperImpl(po);
			for (Column column : validation.getColumns()) {
				text.append(column.getComment()).append("[").append(bean.getPropertyValue(column.getName())).append("]");
			}
			throw new BaseException(text.append("已存在").toString());
		}
	}

	/**
	 * Finds rows whose fields all equal the object's property values and reports a duplicate when
	 * any row has a different id. On insert, a null id makes every match count. On update, the
	 * object's own row is skipped, so finding ids 2 and 7 for id 2 gives true.
	 */
	private boolean existsInRepository(AbstractPo<?> po) {
		BeanWrapperImpl bean = new BeanWrapperImpl(po);
		DefaultQueryFilter filter = new DefaultQueryFilter();
		filter.setPage(null);
		for (Column column : validation.getColumns()) {
			Object value = bean.getPropertyValue(column.getName());
			// The value is read through the property name and matched against the upper-cased
			// field name, with the same value passed as both operands.
			filter.addFilterWithRealValue(column.getFieldName().toUpperCase(), value, value, QueryOP.EQUAL);
		}
		List<? extends AbstractPo<?>> rows = repository.query(filter);
		for (AbstractPo<?> row : rows) {
			if (!Objects.equals(row.getId(), po.getId())) {
				return true;
			}
		}
		return false;
	}
}
