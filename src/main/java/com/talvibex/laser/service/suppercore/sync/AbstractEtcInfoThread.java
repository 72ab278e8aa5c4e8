package com.talvibex.laser.service.suppercore.sync;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

/**
 * Base of the platform's worker threads (queue pollers and putters run by AbstractProcessService,
 * the app register checks of appmanage): a Thread whose subclasses implement run() and log
 * through {@link #logger}.
 */
public abstract class AbstractEtcInfoThread extends Thread {

	protected final SupperLogUtil logger = new SupperLogUtil(getClass());

	public AbstractEtcInfoThread() {
		super();
	}

	public AbstractEtcInfoThread(String name) {
		super(name);
	}
}
