/*
 * Sends each list of clear orders taken from the base queue through
 * PeClearOrderService.saveClearOrderSend. Unlike the other queues here, the constructor sets up
 * the put pool, not the poll pool.
 */
package com.talvibex.laser.service.payengine.service.impl;

import com.talvibex.laser.service.esb.core.support.BaseProcessService;
import com.talvibex.laser.service.payengine.model.PeClearOrder;
import com.talvibex.laser.service.payengine.service.PeClearOrderService;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Queue of real-time (RT) clear orders: each list is sent to its channel by saveClearOrderSend.
 */
public class ClearProcessRtService extends BaseProcessService<List<PeClearOrder>> {

	private PeClearOrderService peClearOrderService;

	ClearProcessRtService(PeClearOrderService peClearOrderService) {
		this.peClearOrderService = peClearOrderService;
		// PeClearOrderServiceImpl adds its 80 threads to the put pool.
		putExecutor(80, 80, 30L, TimeUnit.SECONDS);
	}

	protected void updateEnd() {

	}

	public void doStart(List<PeClearOrder> list) {
		peClearOrderService.saveClearOrderSend(list);
	}

	@Override
	protected String getKey(List<PeClearOrder> t) {
		// Null gives an empty key; an empty list also ends with an empty key, since the loop adds
		// nothing.
		if (null == t) {
			return "";
		}
		String key = "";
		for (PeClearOrder v : t) {
			if (!"".equals(key)) {
				key += "-";
			}
			// Each order adds seqno-tenant, and every order after the first is preceded by one
			// extra "-": orders C1 and C2 for tenant T1 give "C1-T1-C2-T1".
			key += v.getClearOrderSeqno() + "-" + v.getTenantCode();
		}
		return key;
	}

	@Override
	protected boolean checkErrorEx(List<PeClearOrder> t) {
		return false;
	}
}
