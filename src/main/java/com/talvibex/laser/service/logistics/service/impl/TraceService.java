/*
 * Queues WlTrace objects through BaseProcessService and, for each one, calls
 * WlThirdService.sendTraceToThird in doStart; TracePollThread drives that call and catches its
 * failures.
 */
package com.talvibex.laser.service.logistics.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.logistics.model.WlTrace;
import com.talvibex.laser.service.logistics.service.WlThirdService;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The queue of saved traces to hand to the third party: each goes to
 * wlThirdService.sendTraceToThird.
 */
public class TraceService extends BaseProcessService<WlTrace> {

	private WlThirdService wlThirdService;

	public TraceService(WlThirdService wlThirdService) {
		this.wlThirdService = wlThirdService;
		// The arguments follow ThreadPoolExecutor's constructor order: 5 core threads, at most 10,
		// 30 seconds keep-alive, an unbounded work queue and CallerRunsPolicy.
		pollExecutor(5, 10, 30, TimeUnit.SECONDS,
				new LinkedBlockingQueue<Runnable>(),
				Executors.defaultThreadFactory(),
				new ThreadPoolExecutor.CallerRunsPolicy());
	}

	protected void updateEnd() {

	}

	public void doStart(WlTrace wlTrace) {
		wlThirdService.sendTraceToThird(wlTrace);
	}

	@Override
	protected String getKey(WlTrace t) {
		// A null trace maps to the empty key; otherwise traceCode and tenantCode are joined by a
		// hyphen.
		if (null == t) return "";
		return t.getTraceCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(WlTrace t) {
		// Every trace answers true here, whatever its fields.
		return true;
	}
}
