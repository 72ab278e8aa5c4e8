package com.talvibex.laser.service.channelmanage.statistics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A shared pool for work the channel services run in the background (a channel's configs and banks
 * copied at its start).
 */
public class ThreadPoolUtil {

	private static final ExecutorService EXECUTOR = new ThreadPoolExecutor(2, 10, 60L, TimeUnit.SECONDS,
			new LinkedBlockingQueue<Runnable>(1000));

	public static void execute(Runnable runnable) {
		EXECUTOR.execute(runnable);
	}
}
