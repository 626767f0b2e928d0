/*
 * Plain settings bean read by RedisSwiftUtil.make; with the defaults, counting starts at 1 and
 * rises by 1.
 */
package com.lc.ibps.components.cache.redis.entity;

import com.lc.ibps.components.cache.redis.constants.ChangeType;

/**
 * Redis 流水号配置：计数键 alias，首个号 initValue，每次变化 step；
 * regulation 中 {yyyy}{yy}{MM}{dd} 换成当天日期，{NO} 换成补零到 noLength 位的计数。
 */
public class SwiftConfig {

	private String alias;
	private String regulation;
	/**
	 * Zero, the default, means no padding.
	 */
	private int noLength;
	/**
	 * First value returned for a fresh alias under INCR; it is ignored under DECR.
	 */
	private long initValue = 1;
	private int step = 1;
	/**
	 * Any value other than DECR, including null, increments.
	 */
	private ChangeType changeType = ChangeType.INCR;

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getRegulation() {
		return regulation;
	}

	public void setRegulation(String regulation) {
		this.regulation = regulation;
	}

	public int getNoLength() {
		return noLength;
	}

	public void setNoLength(int noLength) {
		this.noLength = noLength;
	}

	public long getInitValue() {
		return initValue;
	}

	public void setInitValue(long initValue) {
		this.initValue = initValue;
	}

	public int getStep() {
		return step;
	}

	public void setStep(int step) {
		this.step = step;
	}

	public ChangeType getChangeType() {
		return changeType;
	}

	public void setChangeType(ChangeType changeType) {
		this.changeType = changeType;
	}
}
