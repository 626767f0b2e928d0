/*
 * Read-only view of a user group: id, name and alias.
 */
package com.lc.ibps.api.base.model;

/**
 * 用户组。
 */
public interface PartyGroup {

	String getId();

	String getName();

	String getGroupAlias();
}
