package com.talvibex.laser.service.contract.engine;

import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

import java.util.concurrent.TimeUnit;

/**
 * Adapts OcContractEngineService to a BaseProcessService over OcContract. Its doStart is the same
 * call as the commit service's: sendContractJob with the fixed code "19".
 */
public class ContractPayService extends BaseProcessService<OcContract>{
	private OcContractEngineService ocContractEngineService;

	public OcContractEngineService getOcContractEngineService() {
		return ocContractEngineService;
	}

	public void setOcContractEngineService(OcContractEngineService ocContractEngineService) {
		this.ocContractEngineService = ocContractEngineService;
	}

	public ContractPayService(OcContractEngineService ocContractEngineService){
		this.ocContractEngineService = ocContractEngineService;
		// Executor sizing is 50, 50 and 30 seconds, matching the commit and receive services.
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
		// Key example: bill code C1 with tenant T1 gives C1-T1. A null bill code becomes the text
		// null, and a null contract gives an empty key.
		return t.getContractBillcode()+"-"+t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(OcContract t) {
		// Every contract passes this check, since it always returns false.
		return false;
	}
	
}
