package com.talvibex.laser.service.esb.core.sync;

import com.talvibex.laser.service.suppercore.cache.repository.InvokeFuture;
import com.talvibex.laser.service.suppercore.core.OutMessage;

/**
 * The answer of a call sent over a channel that answers later (mq, socket): the sender waits in
 * get, the receiving side completes it with setDone.
 */
public class SyncInvokeFuture implements InvokeFuture {

	private final Object lock = new Object();
	private volatile Object response;
	private boolean notified;

	/**
	 * The answer, or null when none came within timeout milliseconds (0 or less: no limit).
	 */
	@Override
	public OutMessage get(long timeout) {
		synchronized (lock) {
			long end = System.currentTimeMillis() + timeout;
			while (!notified) {
				long wait = timeout > 0 ? end - System.currentTimeMillis() : 0;
				if (timeout > 0 && wait <= 0) {
					break;
				}
				try {
					lock.wait(wait);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					break;
				}
			}
		}
		return response instanceof OutMessage ? (OutMessage) response : null;
	}

	@Override
	public void setDone(Object response) {
		synchronized (lock) {
			this.response = response;
			this.notified = true;
			lock.notifyAll();
		}
	}
}
