package com.talvibex.laser.service.esb.core.log.performance;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

/**
 * Performance log of the open (outward) calls: a message and the time it took in milliseconds.
 */
public class OpenPerfLogUtil {

	private static final SupperLogUtil logger = new SupperLogUtil(OpenPerfLogUtil.class);

	private OpenPerfLogUtil() {
	}

	/** Logs the message with the time taken (ms). */
	public static void info(String msg, long millis) {
		logger.info("perf." + msg, millis);
	}

	/** Logs the message with the time taken (ms) at debug level. */
	public static void debug(String msg, long millis) {
		logger.debug("perf." + msg, millis);
	}
}
