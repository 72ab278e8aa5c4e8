/*
 * Runs the back step for each PePayment taken from the base queue, with a poll pool of 30.
 */
package com.talvibex.laser.service.payengine.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.payengine.model.PePayment;
import com.talvibex.laser.service.payengine.service.PePayEngineService;

import java.util.concurrent.TimeUnit;

/**
 * 退回队列服务: each AB payment taken from the queue runs its back step.
 */
public class PaymentBackService extends BaseProcessService<PePayment> {

	private PePayEngineService pePayEngineService;

	PaymentBackService(PePayEngineService pePayEngineService) {
		this.pePayEngineService = pePayEngineService;
		// PePayEngineServiceImpl adds 30 poll threads.
		pollExecutor(30, 30, 30L, TimeUnit.SECONDS);
	}

	protected void updateEnd() {

	}

	public void doStart(PePayment pePayment) {
		// Only the payment seqno and tenant code are passed on, so sendPaymentBack works from
		// these two values, not from the other fields of the queued object.
		pePayEngineService.sendPaymentBack(pePayment.getPaymentSeqno(), pePayment.getTenantCode());
	}

	@Override
	protected String getKey(PePayment t) {
		if (null == t) {
			return "";
		}
		// The key is payment seqno then tenant, e.g. P1 for tenant T1 gives "P1-T1".
		return t.getPaymentSeqno() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(PePayment t) {
		return false;
	}
}
