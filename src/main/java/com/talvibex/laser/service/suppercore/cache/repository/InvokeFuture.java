package com.talvibex.laser.service.suppercore.cache.repository;

/**
 * The answer of an asynchronous call that a caller waits for: the receiving side completes it
 * with setDone, the caller blocks in get.
 */
public interface InvokeFuture {

	/**
	 * Waits for the answer at most timeout milliseconds (0 or less: no limit).
	 */
	Object get(long timeout);

	/**
	 * Completes the future with the answer and wakes the waiting caller.
	 */
	void setDone(Object response);
}
