/*
 * Queues flow-process domains for the engine: doStart hands each one to sendFlowNode, and getKey
 * gives the base class its per-item identity. Unlike the other services here, it calls
 * pollExecutor with 250, 250 and 30 seconds. ExPprocessPutThread fills the queue, and
 * ExPprocessPollThread drains it and sends failures to putErrorQueue.
 */
package com.talvibex.laser.service.contract.engine;

import com.talvibex.laser.service.contract.domain.OcCflowPprocessDomain;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

import java.util.concurrent.TimeUnit;

public class ExPprocessService extends BaseProcessService<OcCflowPprocessDomain>{
	private OcContractEngineService ocContractEngineService;

	public ExPprocessService(OcContractEngineService ocContractEngineService) {
		this.ocContractEngineService = ocContractEngineService;
		pollExecutor(250,250,30, TimeUnit.SECONDS);
    }
	public OcContractEngineService getOcContractEngineService() {
		return ocContractEngineService;
	}

	public void setOcContractEngineService(OcContractEngineService ocContractEngineService) {
		this.ocContractEngineService = ocContractEngineService;
	}

	protected void updateEnd() {
		
	}

	public void doStart(OcCflowPprocessDomain ocCflowPprocessDomain) {
		ocContractEngineService.sendFlowNode(ocCflowPprocessDomain);
		
	}
	@Override
	protected String getKey(OcCflowPprocessDomain t) {
		// A null item gives an empty key. Otherwise pprocess code and tenant are joined by a dash,
		// so P7 in tenant T3 gives "P7-T3".
		if(null==t){
			return "";
		 }
		return t.getCflowPprocessCode()+"-"+t.getTenantCode();
	}
	@Override
	protected boolean checkErrorEx(OcCflowPprocessDomain t) {
		return false;
	}

}
