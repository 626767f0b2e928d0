/*
 * Static checks run on a position before use. The checks run in a fixed order, and the first empty
 * field stops them with an OrgException.
 */
package com.lc.ibps.org.party.persistence.helper;

import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;

/**
 * 岗位的校验，不通过时抛出 OrgException。
 */
public class PartyPositionValidator {

	/**
	 * 校验空值：名称、别名、上级。
	 */
	public static void checkNullValue(PartyPositionPo po) {
		// Must come first, since every later check calls a getter on po.
		if (BeanUtils.isEmpty(po)) {
			throw new OrgException("岗位对象为空");
		}
		if (BeanUtils.isEmpty(po.getName())) {
			throw new OrgException("岗位名称为空");
		}
		// Reads the inherited alias field through its position-specific name.
		if (BeanUtils.isEmpty(po.getPosAlias())) {
			throw new OrgException("岗位别名为空");
		}
		if (BeanUtils.isEmpty(po.getParentId())) {
			throw new OrgException("岗位上级为空");
		}
	}
}
