/*
 * Runnable job that hands each domain in its list to ContractService.putQueue, in list order. run
 * wraps off, so any exception, including one from putQueue partway through, is logged under
 * SYS_CODE and ends the job, and the later items are not queued.
 */
package com.talvibex.laser.service.contract.engine;

import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * Puts newly saved contracts on the contract engine's queue (ContractService).
 */
public class ContractDomainPutThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "oc.CONTRACT.ContractDomainPutThread";
	private ContractService contractService;
	private List<OcContractDomain> ocContractDomainList;

	public ContractDomainPutThread(ContractService contractService, List<OcContractDomain> ocContractDomainList) {
		this.contractService = contractService;
		this.ocContractDomainList = ocContractDomainList;
	}

	public void run() {
		try {
			off(ocContractDomainList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}

	/**
	 * A null or empty list returns at once. Calling off directly bypasses the exception logging
	 * that run adds.
	 */
	public void off(List<OcContractDomain> ocContractDomainList) {
		if (null == ocContractDomainList || ocContractDomainList.isEmpty()) {
			return;
		}
		for (OcContractDomain ocContractDomain : ocContractDomainList) {
			contractService.putQueue(ocContractDomain);
		}
	}
}
