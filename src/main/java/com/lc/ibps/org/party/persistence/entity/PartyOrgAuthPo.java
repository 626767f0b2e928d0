/*
 * Organization grading-authorization record with no fields beyond the String-keyed base PO.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 组织分级管理授权。
 */
public class PartyOrgAuthPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;
}
