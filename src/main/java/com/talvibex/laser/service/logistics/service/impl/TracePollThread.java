/*
 * Runs an endless loop that takes one trace at a time from TraceService and calls doStart on it,
 * which sends it through WlThirdService. A failure is logged under SYS_CODE and the trace held in
 * wlTrace, if any, is put on the service's error queue, after which the loop carries on.
 */
package com.talvibex.laser.service.logistics.service.impl;

import com.talvibex.laser.service.logistics.model.WlTrace;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Takes saved traces from TraceService one at a time and hands each to the third party.
 */
public class TracePollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "wl.LOGISTICS.TracePollThread";

	private TraceService traceService;

	public TracePollThread(TraceService traceService) {
		this.traceService = traceService;
	}

	@Override
	public void run() {
		WlTrace wlTrace = null;
		while (true) {
			try {
				wlTrace = (WlTrace) traceService.takeQueue();
				if (null != wlTrace) {
					traceService.doStart(wlTrace);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != wlTrace) {
					traceService.putErrorQueue(wlTrace);
				}
			}
		}
	}
}
