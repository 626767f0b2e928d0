/*
 * Produces ids from one shared snowflake generator.
 */
package com.lc.ibps.base.framework.id;

import cn.hutool.core.lang.Snowflake;
import cn.hutool.core.util.IdUtil;

/**
 * 生成唯一主键（雪花算法，数字串）。
 */
public class UniqueIdUtil {

	private static final Snowflake SNOWFLAKE = IdUtil.getSnowflake(1, 1);

	public static String getId() {
		// Each call returns the next 64-bit id as a decimal string.
		return SNOWFLAKE.nextIdStr();
	}
}
