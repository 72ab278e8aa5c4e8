package com.talvibex.laser.service.payengine.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.payengine.model.PePayment;
import com.talvibex.laser.service.payengine.service.PePayEngineService;

import java.util.concurrent.TimeUnit;

/**
 * 实收队列服务: each saved payment taken from the queue goes on to its next step of the flow.
 */
public class PaymentService extends BaseProcessService<PePayment> {

	private PePayEngineService pePayEngineService;

	PaymentService(PePayEngineService pePayEngineService) {
		this.pePayEngineService = pePayEngineService;
		// PePayEngineServiceImpl adds 60 poll threads.
		pollExecutor(60, 60, 30L, TimeUnit.SECONDS);
	}

	protected void updateEnd() {

	}

	public void doStart(PePayment pePayment) {
		pePayEngineService.sendPaymentNext(pePayment.getPaymentSeqno(), pePayment.getTenantCode());
	}

	@Override
	protected String getKey(PePayment t) {
		if (null == t) {
			return "";
		}
		return t.getPaymentSeqno() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(PePayment t) {
		return false;
	}
}
