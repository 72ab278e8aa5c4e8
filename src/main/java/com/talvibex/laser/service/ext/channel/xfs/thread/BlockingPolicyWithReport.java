package com.talvibex.laser.service.ext.channel.xfs.thread;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * What ThreadPoolFactory's pools do with a task their full queue refuses: report it and wait for room
 * in the queue (the caller blocks), unless the pool is shut down.
 */
public class BlockingPolicyWithReport implements RejectedExecutionHandler {

	private static final SupperLogUtil logger = new SupperLogUtil(BlockingPolicyWithReport.class);

	@Override
	public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
		logger.error("xfs.BlockingPolicyWithReport.rejectedExecution", executor.toString());
		if (executor.isShutdown()) {
			throw new RejectedExecutionException("pool is shut down");
		}
		try {
			executor.getQueue().put(r);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new RejectedExecutionException(e);
		}
	}
}
