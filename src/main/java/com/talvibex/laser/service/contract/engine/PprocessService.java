/*
 * Queue processor for flow process domains. Put threads add items through the inherited putQueue,
 * and doStart passes an item to the contract engine's sendFlowNode. The constructor calls the
 * inherited pollExecutor with fixed arguments.
 */
package com.talvibex.laser.service.contract.engine;

import com.talvibex.laser.service.contract.domain.OcCflowPprocessDomain;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

import java.util.concurrent.TimeUnit;

public class PprocessService extends BaseProcessService<OcCflowPprocessDomain> {

	private OcContractEngineService ocContractEngineService;

	public PprocessService(OcContractEngineService ocContractEngineService) {
		this.ocContractEngineService = ocContractEngineService;
		pollExecutor(200, 200, 30L, TimeUnit.SECONDS);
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
		if (null == t) {
			return "";
		}
		// The key joins process code and tenant, so "P1" and "T9" give "P1-T9". A null item gets
		// "".
		return t.getCflowPprocessCode() + "-" + t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(OcCflowPprocessDomain t) {
		return false;
	}

}
