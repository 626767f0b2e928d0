/*
 * Validates a PartyEmployeePo before it is saved, throwing OrgException with a Chinese message at
 * the first failed check. checkNullAndIllegal runs three checks in a fixed order: required fields,
 * then the format of optional fields, then reserved account names. Each check stops at its first
 * failure, so the caller sees only one error per call.
 */
package com.lc.ibps.org.party.persistence.helper;

import com.lc.ibps.api.org.exception.OrgException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.core.util.string.StringValidator;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;

public class PartyEmlpoyeeValidator {
	/**
	 * 校验空值
	 * 
	 * @param po
	 */
	public static void checkNullValue(PartyEmployeePo po) {
		// The object itself is checked first, so a null po throws here before any getter is
		// called; after that, email, status, name and gender are checked in that order.
		if (BeanUtils.isEmpty(po)) {
			throw new OrgException("员工对象为空");
		}
		if (BeanUtils.isEmpty(po.getEmail())) {
			throw new OrgException("员工邮箱为空");
		}

		if (BeanUtils.isEmpty(po.getStatus())) {
			throw new OrgException("员工状态为空");
		}

		if (BeanUtils.isEmpty(po.getName())) {
			throw new OrgException("员工姓名为空");
		}

		if (BeanUtils.isEmpty(po.getGender())) {
			throw new OrgException("员工性别为空");
		}
	}

	/**
	 * 校验非法数,非法邮箱,非法手机号码，非法QQ号码
	 * 
	 * @param po
	 */
	public static void checkIllegalValue(PartyEmployeePo po) {
		// Email, mobile and QQ are optional here: each is format-checked only when non-empty, so a
		// blank mobile passes. The method reads po without a null check, so it relies on
		// checkNullValue having run first.
		if (BeanUtils.isNotEmpty(po.getEmail()) && !StringValidator.isEmail(po.getEmail())) {
			throw new OrgException("非法邮箱");
		}

		if (BeanUtils.isNotEmpty(po.getMobile()) && !StringValidator.isMobile(po.getMobile())) {
			throw new OrgException("非法手机号码");
		}

		if (BeanUtils.isNotEmpty(po.getQq()) && !StringValidator.isQq(po.getQq())) {
			throw new OrgException("非法QQ号码");
		}
	}

	public static void checkAccount(PartyEmployeePo po) {
		// A non-empty id means an existing record, so the reserved-name rule only applies on
		// create.
		if (BeanUtils.isNotEmpty(po.getId())) {
			return;
		}
		// The literal is the receiver, so a null account yields false and passes; the match
		// ignores case, so "Admin" or "SYSTEM" is rejected.
		if ("sys".equalsIgnoreCase(po.getAccount()) || "admin".equalsIgnoreCase(po.getAccount()) || "system".equalsIgnoreCase(po.getAccount())) {
			throw new OrgException(StringUtil.build("内置用户【", po.getAccount(), "】不允许创建"));
		}
	}

	public static void checkNullAndIllegal(PartyEmployeePo po) {
		// Order matters: the null check must come first so the later checks never dereference a
		// null po.
		checkNullValue(po);
		checkIllegalValue(po);
		checkAccount(po);
	}
}
