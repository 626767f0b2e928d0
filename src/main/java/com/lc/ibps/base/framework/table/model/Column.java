/*
 * Describes one table column; UniquePropertyValidator reads object values by getName and filters
 * rows by getFieldName.
 */
package com.lc.ibps.base.framework.table.model;

/**
 * 表的列：属性名、列名与说明。
 */
public interface Column {

	String getName();

	String getFieldName();

	String getComment();
}
