/*
 * Supplies new primary keys as strings; a method reference can implement it.
 */
package com.lc.ibps.base.framework.id;

/**
 * 主键生成器。
 */
public interface IdGenerator {

	String getId();
}
