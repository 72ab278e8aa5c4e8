/*
 * Refund process queue built on BaseProcessService. doStart forwards each refund to
 * OcRefundService.sendApiOcRefund and wraps any exception in a RuntimeException, so the failure
 * reaches the caller unchecked.
 */
package com.talvibex.laser.service.contract.engine;

import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.contract.service.OcRefundService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

/**
 * Queue of refunds whose state changed (OcRefundServiceImpl.getRefundService().putQueue); each one
 * is handed to the refund service.
 */
public class RefundService extends BaseProcessService<OcRefund> {
	private OcRefundService ocRefundService;

	public RefundService(OcRefundService ocRefundService) {
		this.ocRefundService = ocRefundService;
	}

	public OcRefundService getOcRefundService() {
		return ocRefundService;
	}

	public void setOcRefundService(OcRefundService ocRefundService) {
		this.ocRefundService = ocRefundService;
	}

	/**
	 * Empty, so nothing happens at the end of processing here.
	 */
	protected void updateEnd() {
	}

	public void doStart(OcRefund ocRefund) {
		try {
			ocRefundService.sendApiOcRefund(ocRefund);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected String getKey(OcRefund t) {
		if (null == t) {
			return "";
		}
		// Joins refund code and tenant with a dash, so R1 and T1 give "R1-T1". A null refund
		// returns before either getter is called.
		return t.getRefundCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(OcRefund t) {
		// Returns false for every refund, whatever its content.
		return false;
	}
}
