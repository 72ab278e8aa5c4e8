/*
 * Passes contracts to the contract engine: doStart hands each one to sendContractJob with the
 * fixed code "19", and getKey builds the identity the inherited base class uses for a contract.
 * The constructor stores the engine service before calling pollExecutor, so the reference is in
 * place before polling starts.
 */
package com.talvibex.laser.service.contract.engine;

import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

import java.util.concurrent.TimeUnit;

public class ContractCommitService extends BaseProcessService<OcContract> {
	private OcContractEngineService ocContractEngineService;
	 public ContractCommitService(OcContractEngineService ocContractEngineService) {
		 this.ocContractEngineService=ocContractEngineService;
		 pollExecutor(30,30,30, TimeUnit.SECONDS);
    }
	public OcContractEngineService getOcContractEngineService() {
		return ocContractEngineService;
	}
	public void setOcContractEngineService(
			OcContractEngineService ocContractEngineService) {
		this.ocContractEngineService = ocContractEngineService;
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
		return t.getContractBillcode()+"-"+t.getTenantCode();
	}
	@Override
	protected boolean checkErrorEx(OcContract t) {
		return false;
	}

}
