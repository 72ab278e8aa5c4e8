/*
 * Worker loop that repeatedly takes a contract from the ContractService queue and passes it to
 * doStart. When processing throws, the exception and the contract's bill code are logged, the
 * contract goes to the service's error queue, and the loop carries on without ever returning.
 */
package com.talvibex.laser.service.jindie.es;

import com.talvibex.laser.service.jindie.domain.OcContractDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class ContractPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "ContractPollThread.PatmentPollThread";
	private ContractService contractService;
	
	public ContractPollThread(ContractService contractService) {
		super();
		this.contractService = contractService;
	}

	@Override
	public void run() {
		OcContractDomain ocContractDomain = null;
		while(true){
			// Reset on each pass so that if takeQueue itself throws, the contract from the
			// previous pass is not put on the error queue again.
			ocContractDomain = null;
			try {
				ocContractDomain = contractService.takeQueue();
				if (null != ocContractDomain) {
					logger.debug(SYS_CODE + ".dostart", "==============:" + ocContractDomain.getContractBillcode());
					contractService.doStart(ocContractDomain);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != ocContractDomain) {
					logger.error(SYS_CODE, "=======rere=======:" + ocContractDomain.getContractBillcode());
					contractService.putErrorQueue(ocContractDomain);
				}
			}
		}	
	}
}
