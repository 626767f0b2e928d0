/*
 * Builds a new LMAX Disruptor wait strategy for a name on every call, so no instance is shared
 * between disruptors.
 */
package com.lc.ibps.base.core.helper;

import java.util.concurrent.TimeUnit;

import com.lmax.disruptor.BlockingWaitStrategy;
import com.lmax.disruptor.BusySpinWaitStrategy;
import com.lmax.disruptor.LiteBlockingWaitStrategy;
import com.lmax.disruptor.LiteTimeoutBlockingWaitStrategy;
import com.lmax.disruptor.SleepingWaitStrategy;
import com.lmax.disruptor.TimeoutBlockingWaitStrategy;
import com.lmax.disruptor.WaitStrategy;
import com.lmax.disruptor.YieldingWaitStrategy;

/**
 * Disruptor 的等待策略：blocking（默认）、liteBlocking、timeoutBlocking、liteTimeoutBlocking、
 * sleeping、yielding、busySpin；超时只用于两种 timeout 策略。
 */
public class DisruptorHelper {

	public static WaitStrategy createWaitStrategy(String strategy, long timeout, TimeUnit timeUnit) {
		// Names match exactly and case-sensitively; a null name throws NullPointerException, as a
		// switch on a String does.
		switch (strategy) {
		case "liteBlocking":
			return new LiteBlockingWaitStrategy();
		case "timeoutBlocking":
			return new TimeoutBlockingWaitStrategy(timeout, timeUnit);
		case "liteTimeoutBlocking":
			return new LiteTimeoutBlockingWaitStrategy(timeout, timeUnit);
		case "sleeping":
			return new SleepingWaitStrategy();
		case "yielding":
			return new YieldingWaitStrategy();
		case "busySpin":
			return new BusySpinWaitStrategy();
		// Any unrecognised name falls back to blocking; timeout and timeUnit are ignored here, as
		// in every other non-timeout branch.
		default:
			return new BlockingWaitStrategy();
		}
	}
}
