/*
 * Specialises BaseProcessService for OcRefundDomain. doStart passes a refund to
 * OcRefundEngineService.sendRefundEngineStart, getKey names a refund by its code and tenant, and
 * the updateEnd and checkErrorEx hooks do nothing or report false.
 */
package com.talvibex.laser.service.contract.refundes;

import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.service.OcRefundEngineService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

/**
 * Queue of newly saved refunds (OcRefundCtrlServiceImpl.getRefundEsService()); each one starts the
 * refund engine.
 */
public class RefundEsService extends BaseProcessService<OcRefundDomain> {
	/**
	 * The setter can replace this after construction; doStart always uses the current value.
	 */
	private OcRefundEngineService ocRefundEngineService;

	public RefundEsService(OcRefundEngineService ocRefundEngineService) {
		this.ocRefundEngineService = ocRefundEngineService;
	}

	public OcRefundEngineService getOcRefundEngineService() {
		return ocRefundEngineService;
	}

	public void setOcRefundEngineService(OcRefundEngineService ocRefundEngineService) {
		this.ocRefundEngineService = ocRefundEngineService;
	}

	protected void updateEnd() {
	}

	public void doStart(OcRefundDomain ocRefundDomain) {
		ocRefundEngineService.sendRefundEngineStart(ocRefundDomain);
	}

	/**
	 * For refund code "R1" and tenant "T1" the key is "R1-T1". A null refund gives "", and a null
	 * code gives "null-T1" through string concatenation.
	 */
	@Override
	protected String getKey(OcRefundDomain t) {
		if (null == t) {
			return "";
		}
		return t.getRefundCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(OcRefundDomain t) {
		return false;
	}
}
