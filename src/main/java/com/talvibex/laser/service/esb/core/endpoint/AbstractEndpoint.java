package com.talvibex.laser.service.esb.core.endpoint;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.io.Serializable;

/**
 * Base of the router's entry points (http controllers, socket handlers, the internal router).
 */
public abstract class AbstractEndpoint implements Serializable {

	private static final long serialVersionUID = 1L;

	/** the log of the entry point, under its own class */
	protected final transient SupperLogUtil logger = new SupperLogUtil(getClass());

	/** Starts what the entry point serves (a server, a listener); nothing by default. */
	protected void doStart() {
	}

	/** Stops what doStart started; nothing by default. */
	protected void doStop() {
	}
}
