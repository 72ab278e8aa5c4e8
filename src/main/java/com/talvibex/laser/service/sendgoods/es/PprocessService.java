/*
 * Queue service for send-goods flow process domains, built on BaseProcessService. doStart hands
 * each item to SgSendgoodsEngineService.sendFlowNode. getKey builds an item's key from its process
 * code and tenant.
 */
package com.talvibex.laser.service.sendgoods.es;

import com.talvibex.laser.service.sendgoods.domain.SgCflowPprocessDomain;
import com.talvibex.laser.service.sendgoods.service.SgSendgoodsEngineService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

import java.util.concurrent.TimeUnit;

/**
 * Queue consumer that passes each send-goods process domain to sendFlowNode.
 */
public class PprocessService extends BaseProcessService<SgCflowPprocessDomain> {

	/**
	 * Set by the constructor and replaceable through the setter. doStart uses whichever instance
	 * is current when it runs.
	 */
	private SgSendgoodsEngineService sgSendgoodsEngineService;

	public PprocessService(SgSendgoodsEngineService sgSendgoodsEngineService) {
		this.sgSendgoodsEngineService = sgSendgoodsEngineService;
		// Sets up the polling executor with 200, 200 and a 30-second value.
		pollExecutor(200, 200, 30L, TimeUnit.SECONDS);
	}

	public SgSendgoodsEngineService getSgSendgoodsEngineService() {
		return sgSendgoodsEngineService;
	}

	public void setSgSendgoodsEngineService(SgSendgoodsEngineService sgSendgoodsEngineService) {
		this.sgSendgoodsEngineService = sgSendgoodsEngineService;
	}

	/**
	 * updateEnd has an empty body here, so nothing extra happens when it is called.
	 */
	protected void updateEnd() {
	}

	public void doStart(SgCflowPprocessDomain sgCflowPprocessDomain) {
		sgSendgoodsEngineService.sendFlowNode(sgCflowPprocessDomain);
	}

	@Override
	protected String getKey(SgCflowPprocessDomain t) {
		// A null item gets the empty string as its key instead of throwing.
		if (null == t) {
			return "";
		}
		// For example, process code "P01" and tenant "T1" give "P01-T1". A null part appears as
		// the text "null" through string concatenation.
		return t.getCflowPprocessCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(SgCflowPprocessDomain t) {
		// Returns false for every item, whatever its content.
		return false;
	}

}
