/*
 * Feeds contracts to the engine service: doStart calls sendContractJob with the fixed code "19",
 * and getKey gives the base class its key for each item. The constructor assigns the engine before
 * calling pollExecutor, so the reference exists before any item is started.
 */
package com.talvibex.laser.service.contract.engine;

import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.contract.service.OcContractEngineService;
import com.talvibex.laser.service.esb.core.support.BaseProcessService;

import java.util.concurrent.TimeUnit;

public class ContractReceService extends BaseProcessService<OcContract> {
	private OcContractEngineService ocContractEngineService;
	 public ContractReceService(OcContractEngineService ocContractEngineService) {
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
		// A null contract yields an empty key rather than a NullPointerException. Otherwise the
		// key is bill code, a dash and tenant code, so C3 in tenant T2 gives "C3-T2".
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
