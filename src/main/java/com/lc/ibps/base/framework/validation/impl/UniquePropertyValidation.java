/*
 * Pairs a domain class with the columns whose values must be unique together.
 * UniquePropertyValidator reads each column's property name, field name and comment; both fields
 * are set once at construction.
 */
package com.lc.ibps.base.framework.validation.impl;

import com.lc.ibps.base.framework.table.model.Column;

/**
 * 唯一性约束：几列的值合起来在表中唯一。
 */
public class UniquePropertyValidation {

	private final Class<?> domainClass;
	private final Column[] columns;

	public UniquePropertyValidation(Class<?> domainClass, Column[] columns) {
		this.domainClass = domainClass;
		this.columns = columns;
	}

	public Class<?> getDomainClass() {
		return domainClass;
	}

	public Column[] getColumns() {
		return columns;
	}
}
