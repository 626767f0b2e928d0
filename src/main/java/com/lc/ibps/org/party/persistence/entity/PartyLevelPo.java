/*
 * Party level record that adds no fields beyond the String-keyed base PO.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 参与者级别。
 */
public class PartyLevelPo extends AbstractPo<String> {
	private static final long serialVersionUID = 1L;
}
