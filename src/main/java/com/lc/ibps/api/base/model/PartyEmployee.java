/*
 * Read-only view of an employee: id, display name and account.
 */
package com.lc.ibps.api.base.model;

/**
 * 员工。
 */
public interface PartyEmployee {

	String getId();

	String getName();

	String getAccount();
}
