/*
 * Holds flow-process domains for resending: doStart passes each one to the engine service's
 * sendFlowNode, and getKey gives the identity the inherited base class uses.
 * ErrorPprocessPutThread and ErrorPprocessModelPutThread fill its queue. ErrorPprocessPollThread
 * drains it and sends failures to putErrorQueue.
 */
package com.talvibex.laser.service.contract.engine;

import com.talvibex.laser.service.contract.domain.OcCflowPprocessDomain;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

import java.util.concurrent.TimeUnit;

public class ErrorPprocessService extends BaseProcessService<OcCflowPprocessDomain>{
	private OcContractEngineService ocContractEngineService;

	public ErrorPprocessService(OcContractEngineService ocContractEngineService) {
		this.ocContractEngineService = ocContractEngineService;
		pollExecutor(30,30,30, TimeUnit.SECONDS);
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
		// The key is pprocess code and tenant code joined by a dash, so P1 in tenant T1 gives
		// "P1-T1". A null item gives an empty string.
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
