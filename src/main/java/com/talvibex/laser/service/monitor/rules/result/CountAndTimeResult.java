/*
 * Accumulates per-period call statistics for API nodes. Raw counts and summed durations live in
 * atomics, split by result type, while the derived figures (valid count, fail count, success
 * average and three rates) are cached plain fields that each getter recomputes from the atomics
 * before returning. calcInferCount refreshes every cached figure by calling those getters, and
 * reset zeroes the atomics and then refreshes, so a reset result reports zeros throughout.
 * Anything that reads the derived getters, such as a JSON binder or a property copy, sees the
 * counters as they are at that moment.
 */
package com.talvibex.laser.service.monitor.rules.result;

import com.talvibex.laser.service.monitor.domain.AmmMEvtInfoDomain;
import com.talvibex.laser.service.monitor.support.ApiNode;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class CountAndTimeResult implements StatResult<ApiNode> {
	private AtomicInteger	totalCount	= new AtomicInteger();
	private AtomicInteger	succCount	= new AtomicInteger();
	private AtomicInteger	bizExCount	= new AtomicInteger();
	private AtomicInteger	sysExCount	= new AtomicInteger();

	private AtomicLong	totalTime		= new AtomicLong();
	private AtomicLong	succTotalTime	= new AtomicLong();
	private AtomicLong	bizExTotalTime	= new AtomicLong();
	private AtomicLong	sysExTotalTime	= new AtomicLong();

	/**
	 * Cached value; current only after getSuccAvgTime or calcInferCount has run.
	 */
	private long			succAvgTime;
	// 有效调用次数(业务成功次数+业务异常次数)
	private int				validCount;
	// 失败次数(业务异常次数+系统异常次数)
	private int				failCount;
	// 失败率((业务异常次数+系统异常次数)/总调用次数)
	private double			failRate;
	private double			bizExRate;
	private double			sysExRate;

	/**
	 * 非线程安全操作
	 */
	@Override
	public void incrementCount(ApiNode object) {
		// A call's duration is the outer event's end minus start time; OK taking 120 and SERROR
		// taking 30 give total count 2 and total time 150, with one entry each in the success and
		// system-error pairs.
		AmmMEvtInfoDomain evt = object.getOuter();
		totalCount.incrementAndGet();
		totalTime.addAndGet(evt.getEndTime() - evt.getStartTime());
		// Result types other than the three named ones count only in the totals, so success plus
		// both error counts can be below totalCount.
		if ("OK".equals(evt.getResultType())) {
			succCount.incrementAndGet();
			succTotalTime.addAndGet(evt.getEndTime() - evt.getStartTime());
		} else if ("BERROR".equals(evt.getResultType())) {
			bizExCount.incrementAndGet();
			bizExTotalTime.addAndGet(evt.getEndTime() - evt.getStartTime());
		} else if ("SERROR".equals(evt.getResultType())) {
			sysExCount.incrementAndGet();
			sysExTotalTime.addAndGet(evt.getEndTime() - evt.getStartTime());
		}
	}

	/**
	 * 非线程安全操作
	 */
	@Override
	public void calcInferCount() {
		// 有效调用次数
		getValidCount();
		// 成功平均耗时
		getSuccAvgTime();
		// Rates and counts are refreshed after the average; each getter reads only the atomics, so
		// this order does not change the results.
		getFailRate();
		getSysExRate();
		getBizExRate();
		getFailCount();
	}

	@Override
	public long getStatCount() {
		return totalCount.longValue();
	}

	@Override
	public void reset() {
		totalCount.set(0);
		succCount.set(0);
		bizExCount.set(0);
		sysExCount.set(0);
		totalTime.set(0l);
		succTotalTime.set(0l);
		bizExTotalTime.set(0l);
		sysExTotalTime.set(0l);
		// Refreshing after zeroing keeps the cached figures from reporting the previous period.
		calcInferCount();
	}

	public int getValidCount() {
		// System errors and unrecognised result types are excluded here.
		validCount = bizExCount.intValue() + succCount.intValue();
		return validCount;
	}

	public long getSuccAvgTime() {
		// Integer division truncates: 1000 ms over 3 successes gives 333. The total is read as a
		// long, so totals beyond the int range are kept.
		succAvgTime = succCount.intValue() > 0 ? succTotalTime.longValue() / succCount.intValue() : 0l;
		return succAvgTime;
	}

	public double getFailRate() {
		// With 4 calls, 1 business and 1 system error, failRate is 0.5 and the other two rates
		// 0.25 each; with no calls every rate is 0 instead of dividing by zero.
		failRate = totalCount.intValue() > 0 ? (double) (bizExCount.intValue() + sysExCount.intValue()) / totalCount.intValue() : 0;
		return failRate;
	}

	public double getSysExRate() {
		sysExRate = totalCount.intValue() > 0 ? (double) sysExCount.intValue() / totalCount.intValue() : 0;
		return sysExRate;
	}

	public double getBizExRate() {
		bizExRate = totalCount.intValue() > 0 ? (double) bizExCount.intValue() / totalCount.intValue() : 0;
		return bizExRate;
	}

	public int getFailCount() {
		failCount = bizExCount.intValue() + sysExCount.intValue();
		return failCount;
	}

	public void setFailCount(int failCount) {
		this.failCount = failCount;
	}

	public AtomicInteger getSuccCount() {
		return succCount;
	}

	public void setSuccCount(AtomicInteger succCount) {
		this.succCount = succCount;
	}

	public AtomicInteger getBizExCount() {
		return bizExCount;
	}

	public void setBizExCount(AtomicInteger bizExCount) {
		this.bizExCount = bizExCount;
	}

	public AtomicInteger getSysExCount() {
		return sysExCount;
	}

	public void setSysExCount(AtomicInteger sysExCount) {
		this.sysExCount = sysExCount;
	}

	public AtomicLong getSuccTotalTime() {
		return succTotalTime;
	}

	public void setSuccTotalTime(AtomicLong succTotalTime) {
		this.succTotalTime = succTotalTime;
	}

	public AtomicLong getBizExTotalTime() {
		return bizExTotalTime;
	}

	public void setBizExTotalTime(AtomicLong bizExTotalTime) {
		this.bizExTotalTime = bizExTotalTime;
	}

	public AtomicLong getSysExTotalTime() {
		return sysExTotalTime;
	}

	public void setSysExTotalTime(AtomicLong sysExTotalTime) {
		this.sysExTotalTime = sysExTotalTime;
	}

	public void setValidCount(int validCount) {
		this.validCount = validCount;
	}

	public void setFailRate(double failRate) {
		this.failRate = failRate;
	}

	public void setBizExRate(double bizExRate) {
		this.bizExRate = bizExRate;
	}

	public void setSysExRate(double sysExRate) {
		this.sysExRate = sysExRate;
	}

	/**
	 * Returns the live counter rather than a snapshot, so a property copy through this getter and
	 * setter shares the same atomic.
	 */
	public AtomicInteger getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(AtomicInteger totalCount) {
		this.totalCount = totalCount;
	}

	public AtomicLong getTotalTime() {
		return totalTime;
	}

	public void setTotalTime(AtomicLong totalTime) {
		this.totalTime = totalTime;
	}

	public void setSuccAvgTime(long succAvgTime) {
		this.succAvgTime = succAvgTime;
	}

}
