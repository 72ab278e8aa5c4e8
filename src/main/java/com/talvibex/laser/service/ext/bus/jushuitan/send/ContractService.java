/*
 * Holds the contract queue shared by the put and poll threads and turns each taken contract into a
 * saveOrder call on SendOrderService. Exceptions from saveOrder are printed and not rethrown, so
 * the poll thread's catch never sees them.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.send;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.ext.bus.jushuitan.domain.OcContractReDomain;
import com.talvibex.laser.service.ext.bus.jushuitan.service.SendOrderService;

import java.util.concurrent.TimeUnit;

public class ContractService extends BaseProcessService<OcContractReDomain>{
	
	private SendOrderService sendOrderService;

	public ContractService(SendOrderService sendOrderService) {
		this.sendOrderService = sendOrderService;
		pollExecutor(50, 50, 30L, TimeUnit.SECONDS);
	}

	public SendOrderService getSendOrderService() {
		return sendOrderService;
	}

	public void setSendOrderService(SendOrderService sendOrderService) {
		this.sendOrderService = sendOrderService;
	}

	protected void updateEnd() {
	}

	public void doStart(OcContractReDomain t) {
		try {
			this.sendOrderService.saveOrder(t);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected String getKey(OcContractReDomain t) {
		if (null == t) {
			return "";
		}
		// Joins bill code and tenant code with a dash, e.g. "C001" and "T1" give "C001-T1"; a null
		// contract gives an empty key.
		return t.getContractBillcode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(OcContractReDomain t) {
		// Always false for contracts, whereas OutGoodsSendService returns true.
		return false;
	}

}
