/*
 * Guards for organization party inputs: each check throws OrgException with a message naming the
 * bad value and otherwise returns normally. The type, relation type and relation name checks
 * reject empty strings first, then test membership in the PartyType or PartyRelType constants.
 */
package com.lc.ibps.org.party.builder;

import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;

public class PartyParamsValidator {

	/**
	 * 验证参数对象
	 * 
	 * @param obj
	 */
	public static void paramValidateObject(Object obj, String errorMessage) {
		// Emptiness follows BeanUtils.isEmpty, and the caller's message becomes the whole
		// exception text.
		if (BeanUtils.isEmpty(obj)) {
			throw new OrgException(errorMessage);
		}
	}
	
	/**
	 * 验证参与者类型
	 * @param partyType
	 */
	public static void partyTypeValidate(String partyType) {
		if (StringUtil.isEmpty(partyType)) {
			throw new OrgException("参与者类型为空！");
		}
		
		// 判断是否存在参与者类型
		if (!PartyType.containsValue(partyType)) {
			throw new OrgException(StringUtil.build("参与者类型不正确，partyType=", partyType));
		}
	}
	
	/**
	 * 验证参与者关系类型
	 * @param partyRelType
	 */
	public static void partyRelTypeValidate(String partyRelType) {
		if (StringUtil.isEmpty(partyRelType)) {
			throw new OrgException("参与者关系类型为空！");
		}
		
		// 判断是否存在参与者关系类型
		if (!PartyRelType.containsValue(partyRelType)) {
			throw new OrgException(StringUtil.build("参与者关系类型不正确，partyRelType=", partyRelType));
		}
	}
	
	/**
	 * 验证参与者关系类型名称
	 * @param relPartyName
	 */
	public static void partyRelTypeNameValidate(String relPartyName) {
		if (StringUtil.isEmpty(relPartyName)) {
			throw new OrgException("参与者关系类型名称为空！");
		}
		
		// 判断是否存在参与者关系类型名称
		if (!PartyRelType.containsCurrName(relPartyName) && !PartyRelType.containsRelName(relPartyName)) {
			throw new OrgException(StringUtil.build("参与者关系类型名称不正确，relPartyName=", relPartyName));
		}
	}
	
	/**
	 * 验证参与者关联关系
	 * @param relLevel
	 */
	public static void partyRelLevelValidate(int relLevel) {
		// Zero is accepted; only negative levels, e.g. -1, are rejected.
		if (relLevel < 0) {
			throw new OrgException(StringUtil.build("参与者关系层次不正确，relLevel=", relLevel));
		}
	}

}
