/*
 * Hands each PeClearResp taken from the base queue, unchanged, to
 * PeClearOrderService.saveClearOrderCall, with a larger poll pool than the copy queues.
 */
package com.talvibex.laser.service.payengine.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.payengine.model.PeClearResp;
import com.talvibex.laser.service.payengine.service.PeClearOrderService;

import java.util.concurrent.TimeUnit;

/**
 * Queue of clearing answers: each one is handed to saveClearOrderCall.
 */
public class ClearCallService extends BaseProcessService<PeClearResp> {

	private PeClearOrderService peClearOrderService;

	ClearCallService(PeClearOrderService peClearOrderService) {
		this.peClearOrderService = peClearOrderService;
		// PeClearOrderServiceImpl adds 80 poll threads.
		pollExecutor(80, 80, 30L, TimeUnit.SECONDS);
	}

	protected void updateEnd() {

	}

	public void doStart(PeClearResp peClearResp) {
		peClearOrderService.saveClearOrderCall(peClearResp);
	}

	@Override
	protected String getKey(PeClearResp t) {
		if (null == t) {
			// A null answer gets an empty key rather than null.
			return "";
		}
		// Seqno first, then tenant: seqno R1 for tenant T1 gives "R1-T1", and a null field shows
		// as the text "null".
		return t.getClearRespSeqno() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(PeClearResp t) {
		// Always false, so no failed answer is singled out by the base class's error check.
		return false;
	}
}
