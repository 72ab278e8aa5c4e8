/*
 * Adapts OcContractEngineService to a BaseProcessService over OcContract. doStart passes each
 * contract's bill code and tenant code to sendContractEdit, and entries are keyed by bill code and
 * tenant.
 */
package com.talvibex.laser.service.contract.engine;

import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

import java.util.concurrent.TimeUnit;

public class ContractEditService extends BaseProcessService<OcContract>{
	
	private OcContractEngineService ocContractEngineService;

	public OcContractEngineService getOcContractEngineService() {
		return ocContractEngineService;
	}

	public void setOcContractEngineService(OcContractEngineService ocContractEngineService) {
		this.ocContractEngineService = ocContractEngineService;
	}

	public ContractEditService(OcContractEngineService ocContractEngineService){
		this.ocContractEngineService = ocContractEngineService;
		// Uses a smaller executor sizing of 10, 10 and 30 seconds than the commit, pay, receive
		// and engine-start services.
		this.pollExecutor(10, 10, 30L, TimeUnit.SECONDS);
	}
	
	protected void updateEnd() {
		
		
	}

	public void doStart(OcContract ocContract) {
		// Both codes are read from the contract, so a null contract throws NullPointerException.
		// The third argument is always null.
		ocContractEngineService.sendContractEdit(ocContract.getContractBillcode(), ocContract.getTenantCode(), null);
		
	}

	@Override
	protected String getKey(OcContract t) {
		if(null==t){
			return "";
		}
		// Example: bill code C1 and tenant T1 give C1-T1. A null contract gives an empty key.
		return t.getContractBillcode()+"-"+t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(OcContract t) {
		return false;
	}
	
}
