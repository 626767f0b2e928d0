/*
 * Record type for the employee uniqueness check, with no fields beyond the base PO.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 员工唯一性检查。
 */
public class PartyUniquePo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;
}
