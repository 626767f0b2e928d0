/*
 * Role node for trees; it reuses the PartyEntityTreePo fields and adds none.
 */
package com.lc.ibps.org.party.persistence.entity;


/**
 * 角色树节点。
 */
public class PartyRoleTreePo extends PartyEntityTreePo {
	private static final long serialVersionUID = 1L;
}
