/*
 * Queues OcContractDomain objects rather than OcContract. doStart passes each one whole to
 * sendContractEngineStart, and entries are keyed by bill code and tenant.
 */
package com.talvibex.laser.service.contract.engine;

import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

import java.util.concurrent.TimeUnit;

public class ContractService extends BaseProcessService<OcContractDomain>{
	
	private OcContractEngineService ocContractEngineService;

	public OcContractEngineService getOcContractEngineService() {
		return ocContractEngineService;
	}

	public void setOcContractEngineService(OcContractEngineService ocContractEngineService) {
		this.ocContractEngineService = ocContractEngineService;
	}

	public ContractService(OcContractEngineService ocContractEngineService){
		this.ocContractEngineService = ocContractEngineService;
		// Largest executor sizing among these services: 200, 200 and 30 seconds.
		this.pollExecutor(200, 200, 30L, TimeUnit.SECONDS);
	}
	
	protected void updateEnd() {
		
		
	}

	public void doStart(OcContractDomain ocContractDomain) {
		ocContractEngineService.sendContractEngineStart(ocContractDomain);
		
	}

	@Override
	protected String getKey(OcContractDomain t) {
		if(null==t){
			return "";
		}
		// Example: bill code C1 with tenant T1 gives C1-T1. A null domain gives an empty key, and
		// a null bill code becomes the text null.
		return t.getContractBillcode()+"-"+t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(OcContractDomain t) {
		// No domain object is ever reported as an error here.
		return false;
	}
	
}
