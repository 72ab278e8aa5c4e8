/*
 * Runs forever, pulling contracts from ContractService with takeQueue and passing each non-null
 * one to its doStart, which calls saveOrder. Contracts only arrive here if ContractPutThread was
 * given the same ContractService instance.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.send;

import com.talvibex.laser.service.ext.bus.jushuitan.domain.OcContractReDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class ContractPollThread extends AbstractEtcInfoThread{
	
	public ContractPollThread(ContractService contractPayService) {
		this.contractPayService = contractPayService;
	}
	
	public static final String SYS_CODE = "jushuitan.PatmentPollThread";
	private ContractService contractPayService;

	public void run() {
		OcContractReDomain ocContract=null;
		while (true) {
			try {
				// A null result is skipped and the loop polls again.
				ocContract = (OcContractReDomain) contractPayService.takeQueue();
		
				if (null != ocContract) {
					logger.debug(SYS_CODE + ".dostart","==============:"+ocContract.getContractBillcode());
					contractPayService.doStart(ocContract);
				}
			} catch (Exception e) {
				// Logs the last taken contract's bill code, or an empty string if none was taken
				// yet, then keeps looping.
				logger.error(SYS_CODE, null != ocContract?ocContract.getContractBillcode():"",e);
			}
		}
	}
}
