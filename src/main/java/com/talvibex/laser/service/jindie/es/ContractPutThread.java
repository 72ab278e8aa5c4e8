/*
 * One-shot task that puts a single contract onto the ContractService queue, where
 * ContractPollThread later takes it; a null contract is skipped, and any exception is logged
 * rather than rethrown.
 */
package com.talvibex.laser.service.jindie.es;

import com.talvibex.laser.service.jindie.domain.OcContractDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class ContractPutThread extends AbstractEtcInfoThread{

		public static final String SYS_CODE = "ContractPutThread.ContractPutThread";
		private ContractService contractService;
		private OcContractDomain contractDomain;
		
		
	public ContractPutThread(ContractService contractService, OcContractDomain contractDomain) {
			this.contractService = contractService;
			this.contractDomain = contractDomain;
		}


	@Override
	public void run() {
		try {
			off(contractDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}

	}

	/**
	 * Acts on its parameter, which shadows the field of the same name; run passes the field in.
	 */
	public void off(OcContractDomain contractDomain) {
		if (null == contractDomain)
			return;
		logger.error(SYS_CODE + ".off", contractDomain.getContractBillcode());
		contractService.putQueue(contractDomain);
	}
	
}
