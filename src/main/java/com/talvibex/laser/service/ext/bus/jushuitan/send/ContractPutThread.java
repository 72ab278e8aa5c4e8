/*
 * Pushes the list of contracts given at construction into ContractService's queue in one pass, for
 * ContractPollThread to take later. The thread ends after that single run.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.send;

import com.talvibex.laser.service.ext.bus.jushuitan.domain.OcContractReDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class ContractPutThread extends AbstractEtcInfoThread{
	
	public ContractPutThread(ContractService contractPayService,List<OcContractReDomain> ocContractList) {
		this.contractPayService = contractPayService;
		this.ocContractList = ocContractList;
	}
	
	public static final String SYS_CODE = "jushuitan.ContractPutThread";
	private ContractService contractPayService;
	private List<OcContractReDomain> ocContractList;

	public void run() {
		try {
			// An exception from putQueue ends the run after logging, so contracts after the
			// failing one are not queued.
			off(ocContractList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
			return;
		}
	}
	
	public void off(List<OcContractReDomain> ocContractList){
		// A null or empty list queues nothing.
		if (null == ocContractList|| ocContractList.isEmpty()){
			return;
		}
		for (OcContractReDomain ocContract: ocContractList){
			contractPayService.putQueue(ocContract);
		}
	}
	
}
