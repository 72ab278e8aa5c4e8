package com.talvibex.laser.service.contract.engine;

import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

import java.util.concurrent.TimeUnit;

/**
 * Adapts OcContractEngineService to a BaseProcessService over OcContract. doStart calls
 * sendContractJob with the fixed code "19", as the commit and pay services do.
 */
public class ContractReceService extends BaseProcessService<OcContract>{
	
	private OcContractEngineService ocContractEngineService;

	public OcContractEngineService getOcContractEngineService() {
		return ocContractEngineService;
	}

	public void setOcContractEngineService(OcContractEngineService ocContractEngineService) {
		this.ocContractEngineService = ocContractEngineService;
	}

	public ContractReceService(OcContractEngineService ocContractEngineService){
		this.ocContractEngineService = ocContractEngineService;
		// Executor sizing is 50, 50 and 30 seconds.
		this.pollExecutor(50, 50, 30L, TimeUnit.SECONDS);
	}
	
	/**
	 * Left empty, so nothing runs at this hook.
	 */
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
		// Example: bill code C1 and tenant T1 give C1-T1. A null contract yields an empty key.
		return t.getContractBillcode()+"-"+t.getTenantCode();
	}

	@Override
	protected boolean checkErrorEx(OcContract t) {
		return false;
	}
	
}
