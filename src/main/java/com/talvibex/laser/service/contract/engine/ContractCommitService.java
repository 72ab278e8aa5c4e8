/*
 * Adapts OcContractEngineService to a BaseProcessService over OcContract. doStart sends each
 * contract on with the fixed code "19", and getKey builds a key from the bill code and tenant.
 */
package com.talvibex.laser.service.contract.engine;

import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

import java.util.concurrent.TimeUnit;

public class ContractCommitService extends BaseProcessService<OcContract>{
	private OcContractEngineService ocContractEngineService;

	public OcContractEngineService getOcContractEngineService() {
		return ocContractEngineService;
	}

	public void setOcContractEngineService(OcContractEngineService ocContractEngineService) {
		this.ocContractEngineService = ocContractEngineService;
	}

	public ContractCommitService(OcContractEngineService ocContractEngineService){
		this.ocContractEngineService = ocContractEngineService;
		// Sizes the inherited poll executor with 50, 50 and 30 seconds, the same as the pay and
		// receive services.
		this.pollExecutor(50, 50, 30L, TimeUnit.SECONDS);
	}
	
	protected void updateEnd() {
		
		
	}

	public void doStart(OcContract ocContract) {
		ocContractEngineService.sendContractJob(ocContract,"19");
		
	}

	@Override
	protected String getKey(OcContract t) {
		if(null==t){
			return "";
		}
		// For bill code C1 and tenant T1 the key is C1-T1. A null part is concatenated as the text
		// null, and a null contract gives an empty key.
		return t.getContractBillcode()+"-"+t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(OcContract t) {
		// No contract is ever reported as an error by this check.
		return false;
	}
	
}
