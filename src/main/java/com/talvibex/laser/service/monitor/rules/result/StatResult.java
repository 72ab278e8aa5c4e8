/*
 * Contract for per-period statistics: add a sample, derive figures, count, reset.
 */
package com.talvibex.laser.service.monitor.rules.result;

public interface StatResult<T> {
	public void incrementCount(T t);
	public void calcInferCount();
	public long getStatCount();
	public void reset();
}
