/*
 * Sends contracts to the contract engine through doStart, which calls sendContractJob with the
 * fixed code "19". getKey supplies the identity the inherited base class keys items by. The engine
 * service is assigned before pollExecutor runs, so it is set before polling begins.
 */
package com.talvibex.laser.service.contract.engine;

import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

import java.util.concurrent.TimeUnit;

public class ContractPayService extends BaseProcessService<OcContract> {
	private OcContractEngineService ocContractEngineService;

	public ContractPayService(OcContractEngineService ocContractEngineService) {
		this.ocContractEngineService = ocContractEngineService;
		pollExecutor(30, 30, 30, TimeUnit.SECONDS);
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
		// A null contract maps to an empty key. Otherwise bill code and tenant are joined, so C2
		// in tenant T9 gives "C2-T9".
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
