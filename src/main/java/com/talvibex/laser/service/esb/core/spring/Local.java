package com.talvibex.laser.service.esb.core.spring;

import com.talvibex.laser.service.suppercore.core.InvokeId;

/**
 * Call id of the request the current thread serves, so that nested in-process calls continue
 * the caller's id chain.
 */
public class Local {

	private static final ThreadLocal<InvokeId> INVOKE_ID = new ThreadLocal<InvokeId>();

	public static InvokeId getInvokeId() {
		return INVOKE_ID.get();
	}

	public static void setInvokeId(InvokeId invokeId) {
		INVOKE_ID.set(invokeId);
	}

	public static void clear() {
		INVOKE_ID.remove();
	}
}
